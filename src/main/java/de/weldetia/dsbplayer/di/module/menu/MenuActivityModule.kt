/*
 * Supplies MenuActivity's HardwareController as a fresh RootHardwareController per request; the
 * activity parameter is unused, hence the suppression.
 */
package de.weldetia.dsbplayer.di.module.menu

import dagger.Module
import dagger.Provides
import de.weldetia.dsbplayer.global.hardware.HardwareController
import de.weldetia.dsbplayer.global.hardware.RootHardwareController
import de.weldetia.dsbplayer.ui.activity.MenuActivity

@Module
internal class MenuActivityModule {

    @Provides
    @Suppress("unused")
    fun providesHardwareController(activity: MenuActivity): HardwareController = RootHardwareController()

}
