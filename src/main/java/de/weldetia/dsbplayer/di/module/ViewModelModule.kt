/*
 * Binds four view models into a Dagger multibinding map of ViewModel keyed by class through
 * ViewModelKey, and binds ViewModelFactory as the ViewModelProvider.Factory. Every method is an
 * abstract @Binds, so each concrete class must itself be provided elsewhere in the graph.
 */
package de.weldetia.dsbplayer.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel
import de.weldetia.dsbplayer.data.viewmodel.ParentLayoutViewModel
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel
import de.weldetia.dsbplayer.data.viewmodel.SystemInfoViewModel
import de.weldetia.dsbplayer.di.ViewModelFactory
import de.weldetia.dsbplayer.di.key.ViewModelKey

@Module
internal abstract class ViewModelModule {

    @ViewModelKey(ParentLayoutViewModel::class)
    @IntoMap
    @Binds
    abstract fun bindParentLayoutViewModel(viewModel: ParentLayoutViewModel): ViewModel

    @ViewModelKey(SystemInfoViewModel::class)
    @IntoMap
    @Binds
    abstract fun bindSystemInfoViewModel(viewModel: SystemInfoViewModel): ViewModel

    @ViewModelKey(LicenseViewModel::class)
    @IntoMap
    @Binds
    abstract fun bindLicenseViewModel(viewModel: LicenseViewModel): ViewModel

    /**
     * The map key is PlayerViewModel itself; the Impl in the method name has no effect on lookup.
     */
    @ViewModelKey(PlayerViewModel::class)
    @IntoMap
    @Binds
    abstract fun bindPlayerViewModelImpl(viewModel: PlayerViewModel): ViewModel

    /**
     * Without this binding, a request for ViewModelProvider.Factory would have no provider.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

}
