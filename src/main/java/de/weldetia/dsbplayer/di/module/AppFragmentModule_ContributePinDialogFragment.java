/*
 * Lets PinDialogFragment be injected by placing its subcomponent builder in the injector-factory
 * map under the PinDialogFragment class key. The subcomponent declares no modules, so every
 * binding it supplies comes from its parent component.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.scope.FragmentScope;
import de.weldetia.dsbplayer.ui.dialog.PinDialogFragment;

/**
 * Contributes the injector subcomponent for {@link PinDialogFragment}.
 */
@dagger.Module(subcomponents = AppFragmentModule_ContributePinDialogFragment.PinDialogFragmentSubcomponent.class)
public abstract class AppFragmentModule_ContributePinDialogFragment {
    private AppFragmentModule_ContributePinDialogFragment() {}

    @Binds
    @IntoMap
    @ClassKey(PinDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PinDialogFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope ties any bindings with that scope to the lifetime of one subcomponent
     * instance.
     */
    @Subcomponent
    @FragmentScope
    public interface PinDialogFragmentSubcomponent extends AndroidInjector<PinDialogFragment>
    {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PinDialogFragment> {}
    }
}
