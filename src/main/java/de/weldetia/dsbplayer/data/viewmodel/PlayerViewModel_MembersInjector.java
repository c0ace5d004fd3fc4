/*
 * Fills the contentDao field of an existing PlayerViewModel. injectMembers takes a fresh value
 * from the provider on each call. The static injectContentDao writes a value it is given directly,
 * and PlayerViewModel_Factory calls it after construction.
 */
package de.weldetia.dsbplayer.data.viewmodel;

import dagger.MembersInjector;

import de.weldetia.dsbplayer.data.db.dao.ContentDao;

import javax.inject.Provider;

public final class PlayerViewModel_MembersInjector implements MembersInjector<PlayerViewModel> {
  private final Provider<ContentDao> contentDaoProvider;

  public PlayerViewModel_MembersInjector(Provider<ContentDao> contentDaoProvider) {
    this.contentDaoProvider = contentDaoProvider;
  }

  public static MembersInjector<PlayerViewModel> create(Provider<ContentDao> contentDaoProvider) {
    return new PlayerViewModel_MembersInjector(contentDaoProvider);
  }

  @Override
  public void injectMembers(PlayerViewModel instance) {
    injectContentDao(instance, contentDaoProvider.get());
  }

  public static void injectContentDao(PlayerViewModel instance, ContentDao contentDao) {
    // This is a direct field write, so contentDao must stay accessible from this package.
    instance.contentDao = contentDao;
  }
}
