/*
 * Supplies LicenseViewModel instances by taking one DataRepository and one SharedPreferences from
 * their providers and passing both, in that order, to the constructor. No instance is cached, so
 * every get() returns a new view model.
 */
package de.weldetia.dsbplayer.data.viewmodel;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import de.weldetia.dsbplayer.data.DataRepository;

import javax.inject.Provider;

public final class LicenseViewModel_Factory implements Factory<LicenseViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public LicenseViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public LicenseViewModel get() {
    // Both providers are queried on each call, so the new view model receives whatever they return
    // at that moment.
    return new LicenseViewModel(dataRepositoryProvider.get(), sharedPrefsProvider.get());
  }

  public static LicenseViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new LicenseViewModel_Factory(dataRepositoryProvider, sharedPrefsProvider);
  }

  public static LicenseViewModel newLicenseViewModel(DataRepository dataRepository,
      SharedPreferences sharedPrefs) {
    return new LicenseViewModel(dataRepository, sharedPrefs);
  }
}
