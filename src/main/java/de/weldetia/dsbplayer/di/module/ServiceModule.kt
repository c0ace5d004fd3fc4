/*
 * Generates injectors for AlarmReceiver and UpdateService as unscoped children of the root graph,
 * so both can receive app-level singletons.
 */
package de.weldetia.dsbplayer.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

import de.weldetia.dsbplayer.service.AlarmReceiver
import de.weldetia.dsbplayer.service.UpdateService

@Module
abstract class ServiceModule {
    @ContributesAndroidInjector()
    abstract fun provideAlarmReceiver(): AlarmReceiver?

    @ContributesAndroidInjector()
    abstract fun provideUpdateService(): UpdateService?
}
