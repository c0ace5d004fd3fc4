/*
 * Creates PlayerViewModel in two steps: the constructor receives a DataRepository, then the
 * contentDao field is set through PlayerViewModel_MembersInjector. The order matters because the
 * field can only be written once the object exists.
 */
package de.weldetia.dsbplayer.data.viewmodel;

import dagger.internal.Factory;

import de.weldetia.dsbplayer.data.DataRepository;
import de.weldetia.dsbplayer.data.db.dao.ContentDao;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<ContentDao> contentDaoProvider;

  public PlayerViewModel_Factory(Provider<DataRepository> dataRepositoryProvider,
      Provider<ContentDao> contentDaoProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.contentDaoProvider = contentDaoProvider;
  }

  @Override
  public PlayerViewModel get() {
    PlayerViewModel instance = new PlayerViewModel(dataRepositoryProvider.get());
    // Without this step, contentDao would keep whatever value the constructor left in it.
    PlayerViewModel_MembersInjector.injectContentDao(instance, contentDaoProvider.get());
    return instance;
  }

  public static PlayerViewModel_Factory create(Provider<DataRepository> dataRepositoryProvider,
      Provider<ContentDao> contentDaoProvider) {
    return new PlayerViewModel_Factory(dataRepositoryProvider, contentDaoProvider);
  }

  /**
   * Uses the constructor alone and does not set contentDao, so callers must apply injectContentDao
   * themselves.
   */
  public static PlayerViewModel newPlayerViewModel(DataRepository dataRepository) {
    return new PlayerViewModel(dataRepository);
  }
}
