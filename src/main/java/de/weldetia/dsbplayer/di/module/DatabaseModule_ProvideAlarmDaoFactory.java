/*
 * Obtains the AlarmDao from an AppDatabase. On every call, get() resolves the database from its
 * provider and asks DatabaseModule.provideAlarmDao for the DAO, with no caching in this factory.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.dao.AlarmDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAlarmDaoFactory implements Factory<AlarmDao> {
  private final DatabaseModule module;

  /**
   * The database is fetched on each get(), so whether callers share one AppDatabase depends on how
   * that provider is scoped.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideAlarmDaoFactory(DatabaseModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AlarmDao get() {
    return proxyProvideAlarmDao(module, dbProvider.get());
  }

  public static DatabaseModule_ProvideAlarmDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAlarmDaoFactory(module, dbProvider);
  }

  public static AlarmDao proxyProvideAlarmDao(DatabaseModule instance, AppDatabase db) {
    // A null result fails here with a NullPointerException, since the binding is not marked as
    // nullable.
    return Preconditions.checkNotNull(instance.provideAlarmDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
