/*
 * Makes NoContentFragment injectable through dagger.android by declaring a subcomponent for it and
 * registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.main;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.NoContentFragment;

@dagger.Module(subcomponents = MainActivityFragmentModule_ContributeNoContentFragment.NoContentFragmentSubcomponent.class)
public abstract class MainActivityFragmentModule_ContributeNoContentFragment {
  private MainActivityFragmentModule_ContributeNoContentFragment() {
  }

  /**
   * The NoContentFragment.class key ties this builder to that fragment type in the injector map; a
   * fragment of another class will not reach it.
   */
  @Binds
  @IntoMap
  @ClassKey(NoContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NoContentFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope limits scoped bindings to one instance per subcomponent, so each injected
   * fragment gets its own.
   */
  @FragmentScope
  @Subcomponent
  public interface NoContentFragmentSubcomponent extends AndroidInjector<NoContentFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<NoContentFragment> {
    }
  }
}
