/*
 * Makes LicenseListFragment injectable through dagger.android by declaring a subcomponent for it
 * and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseListFragment;

/**
 * License list
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeLicenseListFragment.LicenseListFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeLicenseListFragment {
  private MenuActivityFragmentModule_ContributeLicenseListFragment() {
  }

  /**
   * The LicenseListFragment.class key matches on that exact class, so this builder serves only
   * fragments of that type.
   */
  @Binds
  @IntoMap
  @ClassKey(LicenseListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LicenseListFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope-marked bindings are shared within one subcomponent, giving one instance per
   * injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface LicenseListFragmentSubcomponent extends AndroidInjector<LicenseListFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<LicenseListFragment> {
    }
  }
}
