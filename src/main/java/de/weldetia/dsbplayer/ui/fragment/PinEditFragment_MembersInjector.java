/*
 * Stores shared preferences in a PinEditFragment's field, using a value taken from the held
 * provider on each injectMembers call.
 */
package de.weldetia.dsbplayer.ui.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinEditFragment_MembersInjector implements MembersInjector<PinEditFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public PinEditFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<PinEditFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new PinEditFragment_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(PinEditFragment instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectSharedPrefs(PinEditFragment instance, SharedPreferences sharedPrefs) {
    // Any value passed, null included, is written unchanged; the static method allows the field to
    // be set without building an injector.
    instance.sharedPrefs = sharedPrefs;
  }
}
