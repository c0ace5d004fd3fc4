/*
 * Builds a PlaylistDataDao by passing an AppDatabase from its provider to the module method
 * providePlaylistDao. get() looks up the database each time. The static proxy makes the module
 * call and checks the result for null.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvidePlaylistDaoFactory implements Factory<PlaylistDataDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvidePlaylistDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PlaylistDataDao get() {
    // The database is resolved first; this class caches neither the database nor the DAO.
    return proxyProvidePlaylistDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvidePlaylistDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvidePlaylistDaoFactory(module, dbProvider);
  }

  public static PlaylistDataDao proxyProvidePlaylistDao(DatabaseModule instance, AppDatabase db) {
    // A null from providePlaylistDao becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaylistDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
