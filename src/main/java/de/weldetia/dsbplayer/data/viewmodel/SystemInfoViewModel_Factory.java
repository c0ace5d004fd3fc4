/*
 * Supplies SystemInfoViewModel instances, each built with the SharedPreferences object the stored
 * provider returns at the moment get() is called.
 */
package de.weldetia.dsbplayer.data.viewmodel;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemInfoViewModel_Factory implements Factory<SystemInfoViewModel> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public SystemInfoViewModel_Factory(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SystemInfoViewModel get() {
    return new SystemInfoViewModel(sharedPrefsProvider.get());
  }

  public static SystemInfoViewModel_Factory create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new SystemInfoViewModel_Factory(sharedPrefsProvider);
  }

  /**
   * Static alternative to get() for callers that already have a SharedPreferences instance; like
   * get(), it constructs a new view model on every call.
   */
  public static SystemInfoViewModel newSystemInfoViewModel(SharedPreferences sharedPrefs) {
    return new SystemInfoViewModel(sharedPrefs);
  }
}
