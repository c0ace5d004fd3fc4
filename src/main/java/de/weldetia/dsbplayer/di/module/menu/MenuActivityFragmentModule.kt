/*
 * Declares one dagger-android injector subcomponent per menu fragment, covering license, daily
 * restart, help, PIN, settings, proxy and system info screens. The methods are never called by app
 * code; Dagger's annotation processor turns each abstract method into a subcomponent bound to its
 * return type and scoped with FragmentScope.
 */
package de.weldetia.dsbplayer.di.module.menu

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.weldetia.dsbplayer.di.scope.FragmentScope
import de.weldetia.dsbplayer.ui.fragment.DailyRestartFragment
import de.weldetia.dsbplayer.ui.fragment.HelpFragment
import de.weldetia.dsbplayer.ui.fragment.PinEditFragment
import de.weldetia.dsbplayer.ui.fragment.ProxySettingsListFragment
import de.weldetia.dsbplayer.ui.fragment.SettingsListFragment
import de.weldetia.dsbplayer.ui.fragment.SystemInfoFragment
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment
import de.weldetia.dsbplayer.ui.fragment.license.LicenseEditFragment
import de.weldetia.dsbplayer.ui.fragment.license.LicenseListFragment
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment

@Module
internal interface MenuActivityFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeCurrentLicenseFragment(): CurrentLicenseListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeLicenseListFragment(): LicenseListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeLicenseEditFragment(): LicenseEditFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeDailyRestartFragment(): DailyRestartFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeHelpFragment(): HelpFragment

    /**
     * The name says ChangePin but the injected type is PinEditFragment; dagger-android keys the
     * injector by return type, so the method name has no effect.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeChangePinFragment(): PinEditFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeLicenseMenuFragment(): LicenseMenuListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSettingsFragment(): SettingsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSystemInfoFragment(): SystemInfoFragment

    /**
     * A new injectable menu fragment needs its own entry here, otherwise dagger-android has no
     * injector factory for it.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProxySettingsFragment(): ProxySettingsListFragment
}
