/*
 * Makes SystemInfoFragment injectable through dagger.android by declaring a subcomponent for it
 * and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.SystemInfoFragment;

@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeSystemInfoFragment.SystemInfoFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeSystemInfoFragment {
  private MenuActivityFragmentModule_ContributeSystemInfoFragment() {
  }

  /**
   * The SystemInfoFragment.class key is how the injector map finds this builder; the key matches
   * that exact class only.
   */
  @Binds
  @IntoMap
  @ClassKey(SystemInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SystemInfoFragmentSubcomponent.Builder builder);

  /**
   * With FragmentScope, scoped bindings get one instance per built subcomponent, so each injected
   * fragment has its own.
   */
  @FragmentScope
  @Subcomponent
  public interface SystemInfoFragmentSubcomponent extends AndroidInjector<SystemInfoFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<SystemInfoFragment> {
    }
  }
}
