/*
 * Makes LoadingFragment injectable through dagger.android by declaring a subcomponent for it and
 * registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.main;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.LoadingFragment;

@dagger.Module(subcomponents = MainActivityFragmentModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.class)
public abstract class MainActivityFragmentModule_ContributeLoadingFragment {
  private MainActivityFragmentModule_ContributeLoadingFragment() {
  }

  /**
   * Keyed by LoadingFragment.class, this entry lets the injector map hand out this builder when
   * that fragment requests injection.
   */
  @Binds
  @IntoMap
  @ClassKey(LoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoadingFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope-marked bindings resolved through this subcomponent are shared only within one
   * injected LoadingFragment.
   */
  @FragmentScope
  @Subcomponent
  public interface LoadingFragmentSubcomponent extends AndroidInjector<LoadingFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<LoadingFragment> {
    }
  }
}
