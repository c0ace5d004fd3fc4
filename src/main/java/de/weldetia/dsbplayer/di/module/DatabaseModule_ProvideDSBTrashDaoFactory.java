/*
 * Builds a DSBTrashDataDao from seven dependencies and passes them to the module's
 * provideDSBTrashDao: two local DAOs, two database DAOs, a Gson, SharedPreferences and an
 * ApiService. Each dependency is held as a provider and asked for its value only when get() runs,
 * so building this factory resolves nothing. The static proxy makes the module call and rejects a
 * null result. create takes the same arguments as the constructor and returns the same kind of
 * factory.
 */
package de.weldetia.dsbplayer.di.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.DSBTrashDataDao;
import de.weldetia.dsbplayer.data.db.dao.ContentDao;
import de.weldetia.dsbplayer.data.db.dao.FilesDao;
import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao;
import de.weldetia.dsbplayer.service.ApiService;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDSBTrashDaoFactory implements Factory<DSBTrashDataDao> {
  /**
   * The module instance that builds the value; get() reuses it on every call.
   */
  private final DatabaseModule module;

  private final Provider<PlaylistLocalDao> playlistLocalDaoProvider;

  private final Provider<AlarmLocalDao> alarmLocalDaoProvider;

  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<FilesDao> filesDaoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Only stores the references; no provider is invoked and no argument is checked for null at this
   * point.
   */
  public DatabaseModule_ProvideDSBTrashDaoFactory(DatabaseModule module,
      Provider<PlaylistLocalDao> playlistLocalDaoProvider,
      Provider<AlarmLocalDao> alarmLocalDaoProvider, Provider<ContentDao> contentDaoProvider,
      Provider<FilesDao> filesDaoProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.playlistLocalDaoProvider = playlistLocalDaoProvider;
    this.alarmLocalDaoProvider = alarmLocalDaoProvider;
    this.contentDaoProvider = contentDaoProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.gsonProvider = gsonProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DSBTrashDataDao get() {
    // Java evaluates these calls left to right, so the PlaylistLocalDao is resolved first and the
    // ApiService last. If one provider throws, the providers after it and the module method are
    // never reached. Every call repeats all seven lookups, because this class keeps no result.
    return proxyProvideDSBTrashDao(module, playlistLocalDaoProvider.get(), alarmLocalDaoProvider.get(), contentDaoProvider.get(), filesDaoProvider.get(), gsonProvider.get(), sharedPrefsProvider.get(), apiServiceProvider.get());
  }

  public static DatabaseModule_ProvideDSBTrashDaoFactory create(DatabaseModule module,
      Provider<PlaylistLocalDao> playlistLocalDaoProvider,
      Provider<AlarmLocalDao> alarmLocalDaoProvider, Provider<ContentDao> contentDaoProvider,
      Provider<FilesDao> filesDaoProvider, Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<ApiService> apiServiceProvider) {
    return new DatabaseModule_ProvideDSBTrashDaoFactory(module, playlistLocalDaoProvider, alarmLocalDaoProvider, contentDaoProvider, filesDaoProvider, gsonProvider, sharedPrefsProvider, apiServiceProvider);
  }

  public static DSBTrashDataDao proxyProvideDSBTrashDao(DatabaseModule instance,
      PlaylistLocalDao playlistLocalDao, AlarmLocalDao alarmLocalDao, ContentDao contentDao,
      FilesDao filesDao, Gson gson, SharedPreferences sharedPrefs, ApiService apiService) {
    // A null from provideDSBTrashDao fails here with a NullPointerException carrying this message,
    // so it never reaches the consumer.
    return Preconditions.checkNotNull(instance.provideDSBTrashDao(playlistLocalDao, alarmLocalDao, contentDao, filesDao, gson, sharedPrefs, apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
