/*
 * Builds an AlarmLocalDao around an AlarmDao. get() resolves the AlarmDao from its provider and
 * passes it to DatabaseModule.provideAlarmLocalDao, so the DAO must be obtainable before the local
 * wrapper can be built.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.dao.AlarmDao;
import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAlarmLocalDaoFactory implements Factory<AlarmLocalDao> {
  private final DatabaseModule module;

  /**
   * The DAO is fetched lazily, on each get(), rather than at construction.
   */
  private final Provider<AlarmDao> alarmDaoProvider;

  public DatabaseModule_ProvideAlarmLocalDaoFactory(DatabaseModule module,
      Provider<AlarmDao> alarmDaoProvider) {
    this.module = module;
    this.alarmDaoProvider = alarmDaoProvider;
  }

  @Override
  public AlarmLocalDao get() {
    return proxyProvideAlarmLocalDao(module, alarmDaoProvider.get());
  }

  public static DatabaseModule_ProvideAlarmLocalDaoFactory create(DatabaseModule module,
      Provider<AlarmDao> alarmDaoProvider) {
    return new DatabaseModule_ProvideAlarmLocalDaoFactory(module, alarmDaoProvider);
  }

  /**
   * Static route taking an AlarmDao the caller already holds; like get(), it throws a
   * NullPointerException if the module method returns null.
   */
  public static AlarmLocalDao proxyProvideAlarmLocalDao(DatabaseModule instance,
      AlarmDao alarmDao) {
    return Preconditions.checkNotNull(instance.provideAlarmLocalDao(alarmDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
