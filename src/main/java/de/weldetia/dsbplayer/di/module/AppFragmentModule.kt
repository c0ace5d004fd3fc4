/*
 * Generates injectors for the debug fragment and the PIN dialog as children of the root graph, so
 * they see only app-level bindings and none from an activity module.
 */
package de.weldetia.dsbplayer.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

import de.weldetia.dsbplayer.di.scope.FragmentScope
import de.weldetia.dsbplayer.ui.dialog.PinDialogFragment
import de.weldetia.dsbplayer.ui.fragment.debug.DebugFragment

@Module
interface AppFragmentModule {

    @ContributesAndroidInjector
    @FragmentScope
    fun contributeDebugFragment(): DebugFragment?

    @ContributesAndroidInjector
    @FragmentScope
    fun contributePinDialogFragment(): PinDialogFragment?

}
