/*
 * Makes SettingsListFragment injectable through dagger.android by declaring a subcomponent for it
 * and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.SettingsListFragment;

/**
 * Settings
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeSettingsFragment.SettingsListFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeSettingsFragment {
  private MenuActivityFragmentModule_ContributeSettingsFragment() {
  }

  /**
   * Keyed by SettingsListFragment.class, this entry is the factory the injector map hands out when
   * that fragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsListFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope limits scoped bindings to one instance per built subcomponent, that is per
   * injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface SettingsListFragmentSubcomponent extends AndroidInjector<SettingsListFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SettingsListFragment> {
    }
  }
}
