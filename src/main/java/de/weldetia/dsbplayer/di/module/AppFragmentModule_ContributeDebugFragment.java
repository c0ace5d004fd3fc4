/*
 * Lets DebugFragment be injected by placing its subcomponent builder in the injector-factory map
 * under the DebugFragment class key. The subcomponent lists no modules, so it can hand out only
 * bindings it inherits from its parent component.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.fragment.debug.DebugFragment;

/**
 * Contributes the injector subcomponent for {@link DebugFragment}.
 */
@dagger.Module(subcomponents = AppFragmentModule_ContributeDebugFragment.DebugFragmentSubcomponent.class)
public abstract class AppFragmentModule_ContributeDebugFragment {
    private AppFragmentModule_ContributeDebugFragment() {}

    @Binds
    @IntoMap
    @ClassKey(DebugFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DebugFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope ties any bindings with that scope to the lifetime of one subcomponent
     * instance.
     */
    @Subcomponent
    @FragmentScope
    public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DebugFragment> {}
    }
}
