/*
 * Fills a SettingsListFragment's shared preferences field and its hardware controller field from
 * two providers held since construction. injectMembers draws the preferences first and the
 * controller second. Each static setter writes its field directly, so either can also be used on
 * its own.
 */
package de.weldetia.dsbplayer.ui.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.weldetia.dsbplayer.global.hardware.HardwareController;

import javax.inject.Provider;

public final class SettingsListFragment_MembersInjector implements MembersInjector<SettingsListFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<HardwareController> hardwareInputProvider;

  public SettingsListFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<HardwareController> hardwareInputProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.hardwareInputProvider = hardwareInputProvider;
  }

  public static MembersInjector<SettingsListFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<HardwareController> hardwareInputProvider) {
    return new SettingsListFragment_MembersInjector(sharedPrefsProvider, hardwareInputProvider);
  }

  @Override
  public void injectMembers(SettingsListFragment instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    // This is reached only after the preferences are set; if the controller provider throws, the
    // fragment keeps its preferences but gets no controller.
    injectHardwareInput(instance, hardwareInputProvider.get());
  }

  public static void injectSharedPrefs(SettingsListFragment instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectHardwareInput(SettingsListFragment instance,
      HardwareController hardwareInput) {
    // The value is stored without a check, and the field must be visible from this package.
    instance.hardwareInput = hardwareInput;
  }
}
