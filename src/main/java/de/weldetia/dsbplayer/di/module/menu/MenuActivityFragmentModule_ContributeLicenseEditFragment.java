/*
 * Makes LicenseEditFragment injectable through dagger.android by declaring a subcomponent for it
 * and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseEditFragment;

/**
 * License edit
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeLicenseEditFragment.LicenseEditFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeLicenseEditFragment {
  private MenuActivityFragmentModule_ContributeLicenseEditFragment() {
  }

  /**
   * Keyed by LicenseEditFragment.class, this entry is the factory the injector map returns for
   * that fragment; without it no factory would be found.
   */
  @Binds
  @IntoMap
  @ClassKey(LicenseEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LicenseEditFragmentSubcomponent.Builder builder);

  /**
   * Bindings marked FragmentScope are created once per subcomponent, that is once per injected
   * fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface LicenseEditFragmentSubcomponent extends AndroidInjector<LicenseEditFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<LicenseEditFragment> {
    }
  }
}
