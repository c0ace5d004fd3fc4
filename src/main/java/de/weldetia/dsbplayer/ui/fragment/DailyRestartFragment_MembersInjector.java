/*
 * Gives a DailyRestartFragment its shared preferences by reading the held provider once per
 * injectMembers call and storing the result in the fragment's field.
 */
package de.weldetia.dsbplayer.ui.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyRestartFragment_MembersInjector implements MembersInjector<DailyRestartFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public DailyRestartFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<DailyRestartFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new DailyRestartFragment_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(DailyRestartFragment instance) {
    // Calling injectMembers again replaces the field with whatever the provider returns at that
    // time.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectSharedPrefs(DailyRestartFragment instance,
      SharedPreferences sharedPrefs) {
    // The field must be reachable from this package for this direct write to compile.
    instance.sharedPrefs = sharedPrefs;
  }
}
