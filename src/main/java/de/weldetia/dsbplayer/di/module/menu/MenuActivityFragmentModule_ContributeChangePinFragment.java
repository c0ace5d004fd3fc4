/*
 * Makes PinEditFragment injectable through dagger.android by declaring a subcomponent for it and
 * registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.PinEditFragment;

/**
 * Change PIN
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeChangePinFragment.PinEditFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeChangePinFragment {
  private MenuActivityFragmentModule_ContributeChangePinFragment() {
  }

  /**
   * The PinEditFragment.class key is what the injector map uses to find this builder when the
   * fragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(PinEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PinEditFragmentSubcomponent.Builder builder);

  /**
   * Bindings marked FragmentScope get one instance per built subcomponent, so each PinEditFragment
   * shares them only with itself.
   */
  @FragmentScope
  @Subcomponent
  public interface PinEditFragmentSubcomponent extends AndroidInjector<PinEditFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<PinEditFragment> {
    }
  }
}
