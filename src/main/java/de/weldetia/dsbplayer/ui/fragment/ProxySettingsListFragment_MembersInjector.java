/*
 * Supplies a ProxySettingsListFragment with shared preferences. The provider given at construction
 * is kept, and injectMembers pulls one value from it and writes it to the fragment's field through
 * the static setter.
 */
package de.weldetia.dsbplayer.ui.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProxySettingsListFragment_MembersInjector implements MembersInjector<ProxySettingsListFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProxySettingsListFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<ProxySettingsListFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProxySettingsListFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ProxySettingsListFragment instance) {
    // Any exception from the provider propagates out of injectMembers and leaves the field
    // unassigned.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(ProxySettingsListFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
