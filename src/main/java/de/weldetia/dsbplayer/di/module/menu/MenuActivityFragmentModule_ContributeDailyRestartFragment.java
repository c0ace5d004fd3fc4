/*
 * Makes DailyRestartFragment injectable through dagger.android by declaring a subcomponent for it
 * and registering that subcomponent's builder as its injector factory.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.DailyRestartFragment;

/**
 * Daily restart settings
 */
@dagger.Module(subcomponents = MenuActivityFragmentModule_ContributeDailyRestartFragment.DailyRestartFragmentSubcomponent.class)
public abstract class MenuActivityFragmentModule_ContributeDailyRestartFragment {
  private MenuActivityFragmentModule_ContributeDailyRestartFragment() {
  }

  /**
   * The map entry keyed by DailyRestartFragment.class lets the injector find this builder and
   * create a subcomponent whenever that fragment requests injection.
   */
  @Binds
  @IntoMap
  @ClassKey(DailyRestartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DailyRestartFragmentSubcomponent.Builder builder);

  /**
   * Scoped bindings marked FragmentScope live as long as this subcomponent, meaning one instance
   * per injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface DailyRestartFragmentSubcomponent extends AndroidInjector<DailyRestartFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<DailyRestartFragment> {
    }
  }
}
