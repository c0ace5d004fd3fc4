/*
 * Writes a DataRepository into an UpdateService's field, taking a value from the held provider on
 * every injectMembers call; the static setter lets the field be set without a provider.
 */
package de.weldetia.dsbplayer.service;

import dagger.MembersInjector;

import de.weldetia.dsbplayer.data.DataRepository;

import javax.inject.Provider;

public final class UpdateService_MembersInjector implements MembersInjector<UpdateService> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public UpdateService_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<UpdateService> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new UpdateService_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateService instance) {
    // Each call to get() asks the provider anew, so whether services share one repository depends
    // on how that provider is bound.
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataRepository(UpdateService instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
