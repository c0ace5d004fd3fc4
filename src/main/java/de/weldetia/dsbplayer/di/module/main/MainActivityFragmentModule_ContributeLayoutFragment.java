/*
 * Makes ParentLayoutFragment injectable through dagger.android by declaring a subcomponent for it
 * and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.main;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment;

@dagger.Module(subcomponents = MainActivityFragmentModule_ContributeLayoutFragment.ParentLayoutFragmentSubcomponent.class)
public abstract class MainActivityFragmentModule_ContributeLayoutFragment {
  private MainActivityFragmentModule_ContributeLayoutFragment() {
  }

  /**
   * The map entry keyed by ParentLayoutFragment.class is how the injector finds this builder;
   * without it no factory would be found for that fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ParentLayoutFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ParentLayoutFragmentSubcomponent.Builder builder);

  /**
   * With FragmentScope here, bindings marked with that scope get one instance per built
   * subcomponent, that is per injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ParentLayoutFragmentSubcomponent extends AndroidInjector<ParentLayoutFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ParentLayoutFragment> {
    }
  }
}
