/*
 * Makes CurrentLicenseListFragment injectable through dagger.android by declaring a subcomponent
 * for it and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment;

/**
 * License
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeCurrentLicenseFragment.CurrentLicenseListFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeCurrentLicenseFragment {
  private MenuActivityFragmentModule_ContributeCurrentLicenseFragment() {
  }

  /**
   * Under the CurrentLicenseListFragment.class key, this builder is the factory the injector map
   * returns for that exact class; without this entry no factory would be found for it.
   */
  @Binds
  @IntoMap
  @ClassKey(CurrentLicenseListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrentLicenseListFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope ties scoped bindings to this subcomponent, giving one instance per injected
   * fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface CurrentLicenseListFragmentSubcomponent extends AndroidInjector<CurrentLicenseListFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<CurrentLicenseListFragment> {
    }
  }
}
