/*
 * Makes LicenseMenuListFragment injectable through dagger.android by declaring a subcomponent for
 * it and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment;

/**
 * License menu
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeLicenseMenuFragment.LicenseMenuListFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeLicenseMenuFragment {
  private MenuActivityFragmentModule_ContributeLicenseMenuFragment() {
  }

  /**
   * The entry keyed by LicenseMenuListFragment.class is how the injector map finds this builder
   * and creates a subcomponent when that fragment requests injection.
   */
  @Binds
  @IntoMap
  @ClassKey(LicenseMenuListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LicenseMenuListFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope gives scoped bindings one instance per built subcomponent, so each injected
   * fragment keeps its own.
   */
  @FragmentScope
  @Subcomponent
  public interface LicenseMenuListFragmentSubcomponent extends AndroidInjector<LicenseMenuListFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<LicenseMenuListFragment> {
    }
  }
}
