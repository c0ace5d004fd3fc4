/*
 * Makes HelpFragment injectable through dagger.android by declaring a subcomponent for it and
 * registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.HelpFragment;

/**
 * Help
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeHelpFragment.HelpFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeHelpFragment {
  private MenuActivityFragmentModule_ContributeHelpFragment() {
  }

  /**
   * The HelpFragment.class key is how the injector map picks this builder when that fragment asks
   * to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(HelpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope gives scoped bindings one instance per built subcomponent, so each injected
   * HelpFragment has its own.
   */
  @FragmentScope
  @Subcomponent
  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<HelpFragment> {
    }
  }
}
