/*
 * Fills a MainActivity's three fields: shared preferences, a dispatching injector for fragments,
 * and a ViewModel factory. The constructor holds one provider per field, and injectMembers draws
 * from them in that order. The preferences go through the base activity's setter because that
 * field is inherited.
 */
package de.weldetia.dsbplayer.ui.activity;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.mAndroidInjectorProvider = mAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<DispatchingAndroidInjector<Fragment>> mAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(sharedPrefsProvider, mAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Passing a MainActivity to the BaseActivity setter compiles only because MainActivity is a
    // BaseActivity subtype. The inherited preferences are set before the subclass's own fields.
    BaseActivity_MembersInjector.injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectMAndroidInjector(instance, mAndroidInjectorProvider.get());
    // A provider that throws stops the sequence, leaving the earlier fields set and the factory
    // unassigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> mAndroidInjector) {
    // The value is stored without a null check, and the field must be visible from this package.
    instance.mAndroidInjector = mAndroidInjector;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
