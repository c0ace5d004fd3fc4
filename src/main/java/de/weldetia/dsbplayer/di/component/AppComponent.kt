/*
 * Root Dagger graph for the application. It gathers the Android injection support, the app,
 * remote, database and service modules, and the activity and fragment binding modules. Being
 * @Singleton, it keeps one instance of each singleton binding for its lifetime. The builder must
 * receive the Application before build(); inject(app) then fills the App's fields.
 */
package de.weldetia.dsbplayer.di.component

import android.app.Application

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule

import de.weldetia.dsbplayer.di.module.ActivityBindingModule
import de.weldetia.dsbplayer.di.module.AppFragmentModule
import de.weldetia.dsbplayer.di.module.AppModule
import de.weldetia.dsbplayer.di.module.DatabaseModule
import de.weldetia.dsbplayer.di.module.RemoteModule
import de.weldetia.dsbplayer.di.module.ServiceModule
import de.weldetia.dsbplayer.global.App

import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            AndroidInjectionModule::class,
            AndroidSupportInjectionModule::class,
            AppModule::class,
            RemoteModule::class,
            ActivityBindingModule::class,
            AppFragmentModule::class,
            DatabaseModule::class,
            ServiceModule::class]
)
interface AppComponent {
    fun inject(app: App)

    @Component.Builder
    interface Builder {
        fun build(): AppComponent

        // Binds the given instance as Application, which the preferences and Room database
        // providers take as input.
        @BindsInstance
        fun application(application: Application): Builder
    }
}
