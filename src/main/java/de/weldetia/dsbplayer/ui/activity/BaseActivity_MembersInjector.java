/*
 * Sets the shared preferences field of a BaseActivity from a held provider each time injectMembers
 * runs.
 */
package de.weldetia.dsbplayer.ui.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferences> sharedPrefsProvider) {
    return new BaseActivity_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * This is public and static so that injectors for subclasses, such as the main and menu activity
   * injectors here, can fill the inherited field without a setter of their own.
   */
  public static void injectSharedPrefs(BaseActivity instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }
}
