/*
 * Fills a MenuActivity's shared preferences and its fragment dispatching injector from two held
 * providers. injectMembers first sets the preferences through the base activity's setter, since
 * that field belongs to the parent type, and then sets the injector through this class's own
 * setter.
 */
package de.weldetia.dsbplayer.ui.activity;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  public MenuActivity_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
  }

  public static MembersInjector<MenuActivity> create(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider) {
    return new MenuActivity_MembersInjector(sharedPrefsProvider, mAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    BaseActivity_MembersInjector.injectSharedPrefs(instance, sharedPrefsProvider.get());
    // This runs only after the preferences call returns; an exception from either provider leaves
    // this field unassigned.
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
  }

  public static void injectMAndroidInjector(MenuActivity instance,
      DispatchingAndroidInjector<Fragment> mAndroidInjector) {
    // Unlike the main activity injector, this one has no ViewModel factory to set.
    instance.mAndroidInjector = mAndroidInjector;
  }
}
