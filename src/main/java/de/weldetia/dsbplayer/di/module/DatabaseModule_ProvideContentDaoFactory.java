/*
 * Provides the ContentDao from an AppDatabase via DatabaseModule.provideContentDao. get() resolves
 * the database provider and calls the module each time, and the static proxy rejects a null result
 * with a NullPointerException.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.dao.ContentDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideContentDaoFactory implements Factory<ContentDao> {
  private final DatabaseModule module;

  /**
   * The database is fetched from this provider on every get(), so this factory never holds an
   * AppDatabase itself.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideContentDaoFactory(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentDao get() {
    return proxyProvideContentDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideContentDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideContentDaoFactory(module, dbProvider);
  }

  /**
   * Callers that already hold an AppDatabase can use this without a provider; the same null check
   * applies.
   */
  public static ContentDao proxyProvideContentDao(DatabaseModule instance, AppDatabase db) {
    return Preconditions.checkNotNull(instance.provideContentDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
