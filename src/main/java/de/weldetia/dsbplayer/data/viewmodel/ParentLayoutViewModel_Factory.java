/*
 * Supplies ParentLayoutViewModel instances, each built around a DataRepository taken from the
 * stored provider.
 */
package de.weldetia.dsbplayer.data.viewmodel;

import dagger.internal.Factory;

import de.weldetia.dsbplayer.data.DataRepository;

import javax.inject.Provider;

public final class ParentLayoutViewModel_Factory implements Factory<ParentLayoutViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ParentLayoutViewModel_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ParentLayoutViewModel get() {
    // A new view model is made on every call; which repository it receives depends on what the
    // provider returns, and this class does not control that.
    return new ParentLayoutViewModel(dataRepositoryProvider.get());
  }

  public static ParentLayoutViewModel_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new ParentLayoutViewModel_Factory(dataRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static ParentLayoutViewModel newParentLayoutViewModel(DataRepository dataRepository) {
    return new ParentLayoutViewModel(dataRepository);
  }
}
