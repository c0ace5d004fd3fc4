/*
 * Gives a LicenseListFragment its view model factory: injectMembers takes one factory from the
 * Dagger provider and passes it to the static setter, which can also be used on its own.
 */
package de.weldetia.dsbplayer.ui.fragment.license;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicenseListFragment_MembersInjector implements MembersInjector<LicenseListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LicenseListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LicenseListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LicenseListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LicenseListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LicenseListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the package-visible field directly, replacing any factory already set without a null
    // check.
    instance.viewModelFactory = viewModelFactory;
  }
}
