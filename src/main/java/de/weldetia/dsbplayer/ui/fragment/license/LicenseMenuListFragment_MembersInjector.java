/*
 * Supplies a LicenseMenuListFragment with a view model factory and a DataRepository drawn from two
 * Dagger providers. injectMembers reads each provider once per call and passes the value to its
 * static setter, factory first and repository second. Both setters only assign a field, so they
 * may be called directly in either order when the values are already at hand.
 */
package de.weldetia.dsbplayer.ui.fragment.license;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import de.weldetia.dsbplayer.data.DataRepository;

import javax.inject.Provider;

public final class LicenseMenuListFragment_MembersInjector implements MembersInjector<LicenseMenuListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Repository provider; its get() runs only inside injectMembers, not when the injector is
   * constructed.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public LicenseMenuListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<LicenseMenuListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new LicenseMenuListFragment_MembersInjector(viewModelFactoryProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(LicenseMenuListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectViewModelFactory(LicenseMenuListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDataRepository(LicenseMenuListFragment instance,
      DataRepository dataRepository) {
    // Overwrites the field with whatever is passed, null included.
    instance.dataRepository = dataRepository;
  }
}
