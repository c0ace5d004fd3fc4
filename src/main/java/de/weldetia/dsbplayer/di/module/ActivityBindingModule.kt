/*
 * Declares which activities can be injected. Each method makes Dagger generate a subcomponent for
 * that activity as a child of the root graph, with the listed activity and fragment modules
 * installed. Bindings marked @ActivityScope live once per activity instance, while app singletons
 * stay shared.
 */
package de.weldetia.dsbplayer.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

import de.weldetia.dsbplayer.di.module.main.MainActivityFragmentModule
import de.weldetia.dsbplayer.di.module.main.MainActivityModule
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule
import de.weldetia.dsbplayer.di.module.menu.MenuActivityModule
import de.weldetia.dsbplayer.di.scope.ActivityScope
import de.weldetia.dsbplayer.ui.activity.MainActivity
import de.weldetia.dsbplayer.ui.activity.MenuActivity

@Module
interface ActivityBindingModule {

    @ActivityScope
    @ContributesAndroidInjector(
            modules = [
                (MainActivityModule::class),
                (MainActivityFragmentModule::class)]
    )
    fun contributeMainActivity(): MainActivity


    @ActivityScope
    @ContributesAndroidInjector(
            modules = [
                (MenuActivityModule::class),
                (MenuActivityFragmentModule::class)]
    )
    fun contributeMenuActivity(): MenuActivity
}
