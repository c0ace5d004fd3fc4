/*
 * Supplies MainActivity's HardwareController as a new RootHardwareController on every request,
 * since the method is unscoped; the activity parameter is unused.
 */
package de.weldetia.dsbplayer.di.module.main

import dagger.Module
import dagger.Provides
import de.weldetia.dsbplayer.global.hardware.HardwareController
import de.weldetia.dsbplayer.global.hardware.RootHardwareController
import de.weldetia.dsbplayer.ui.activity.MainActivity

@Module
internal class MainActivityModule {

    @Provides
    fun providesHardwareController(activity: MainActivity): HardwareController = RootHardwareController()

}
