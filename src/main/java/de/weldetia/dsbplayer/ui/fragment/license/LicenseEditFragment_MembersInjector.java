/*
 * Fills the view model factory field of a LicenseEditFragment with a value taken from one Dagger
 * provider, either through injectMembers or by calling the static setter with a factory directly.
 */
package de.weldetia.dsbplayer.ui.fragment.license;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LicenseEditFragment_MembersInjector implements MembersInjector<LicenseEditFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LicenseEditFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LicenseEditFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LicenseEditFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Reads the provider once per call and touches nothing else on the fragment.
   */
  @Override
  public void injectMembers(LicenseEditFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LicenseEditFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
