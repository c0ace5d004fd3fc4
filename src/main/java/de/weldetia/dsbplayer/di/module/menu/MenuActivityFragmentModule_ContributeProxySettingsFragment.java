/*
 * Makes ProxySettingsListFragment injectable through dagger.android by declaring a subcomponent
 * for it and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.ProxySettingsListFragment;

/**
 * Proxy settings
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeProxySettingsFragment.ProxySettingsListFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeProxySettingsFragment {
  private MenuActivityFragmentModule_ContributeProxySettingsFragment() {
  }

  /**
   * The ProxySettingsListFragment.class key selects this builder in the injector map; without the
   * entry no factory would be found for that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ProxySettingsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProxySettingsListFragmentSubcomponent.Builder builder);

  /**
   * Bindings scoped with FragmentScope are created once per subcomponent, so each injected
   * fragment has its own instances.
   */
  @FragmentScope
  @Subcomponent
  public interface ProxySettingsListFragmentSubcomponent extends AndroidInjector<ProxySettingsListFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ProxySettingsListFragment> {
    }
  }
}
