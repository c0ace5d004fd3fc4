/*
 * Assigns shared preferences to a PinDialogFragment's field, drawing one value from the held
 * provider each time injectMembers runs.
 */
package de.weldetia.dsbplayer.ui.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinDialogFragment_MembersInjector implements MembersInjector<PinDialogFragment> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public PinDialogFragment_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<PinDialogFragment> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new PinDialogFragment_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(PinDialogFragment instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  public static void injectSharedPrefs(PinDialogFragment instance,
      SharedPreferences sharedPrefs) {
    // This is a plain field write with no check, so a null from the provider is stored as is; the
    // static form also lets callers set the field without a provider.
    instance.sharedPrefs = sharedPrefs;
  }
}
