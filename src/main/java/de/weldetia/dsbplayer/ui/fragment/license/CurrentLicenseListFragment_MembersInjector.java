/*
 * Sets the view model factory and shared preferences fields of a CurrentLicenseListFragment from
 * two Dagger providers. injectMembers takes one value from each provider per call and hands it to
 * the matching static setter, view model factory first. The static setters can also be called
 * directly when the values are already at hand.
 */
package de.weldetia.dsbplayer.ui.fragment.license;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentLicenseListFragment_MembersInjector implements MembersInjector<CurrentLicenseListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  public CurrentLicenseListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<CurrentLicenseListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new CurrentLicenseListFragment_MembersInjector(viewModelFactoryProvider, sharedPrefsProvider);
  }

  /**
   * Calls get() on each provider on every injection, so what the fragment receives depends on how
   * each provider is bound.
   */
  @Override
  public void injectMembers(CurrentLicenseListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectViewModelFactory(CurrentLicenseListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field assignment from the same package, so the fragment's field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPrefs(CurrentLicenseListFragment instance,
      SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
