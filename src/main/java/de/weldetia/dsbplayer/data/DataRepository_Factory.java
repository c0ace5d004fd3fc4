/*
 * Builds DataRepository instances for Dagger from fifteen dependency providers. The constructor
 * and create only store the providers. get() then resolves each provider and passes the values to
 * newDataRepository, which calls the DataRepository constructor. The fifteen parameters appear in
 * one fixed order in the constructor, create, get, newDataRepository and the DataRepository
 * constructor, and that order must stay the same everywhere because arguments are matched by
 * position. Nothing is cached here, so each get() call builds a fresh repository.
 */
package de.weldetia.dsbplayer.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import de.weldetia.dsbplayer.data.db.dao.ContentDao;
import de.weldetia.dsbplayer.data.db.dao.FilesDao;
import de.weldetia.dsbplayer.data.db.dao.LayoutDao;
import de.weldetia.dsbplayer.data.db.dao.LicenseDao;
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao;
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.LayoutLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.LicenseLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao;
import de.weldetia.dsbplayer.service.ApiService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;

/**
 * A Dagger Factory whose get() supplies a DataRepository. Any scoping or reuse of that repository
 * is decided outside this class.
 */
public final class DataRepository_Factory implements Factory<DataRepository> {
  /**
   * Providers are kept instead of values, so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PlaylistLocalDao> playlistLocalDaoProvider;

  private final Provider<PlaylistDataDao> playlistDataDaoProvider;

  private final Provider<LicenseLocalDao> licenseLocalDaoProvider;

  private final Provider<LayoutLocalDao> layoutLocalDaoProvider;

  private final Provider<LayoutDao> layoutDaoProvider;

  private final Provider<FilesDao> filesDaoProvider;

  private final Provider<ContentLocalDao> contentLocalDaoProvider;

  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<LicenseDao> licenseDaoProvider;

  /**
   * Supplies the DSBTrashDataDao that is passed as the eleventh constructor argument, under the
   * parameter name dsbTrashDataHelper.
   */
  private final Provider<DSBTrashDataDao> dsbTrashDataHelperProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Logger> logProvider;

  /**
   * Only stores the providers and checks none of them, so a null provider surfaces as a
   * NullPointerException on the first get().
   */
  public DataRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PlaylistLocalDao> playlistLocalDaoProvider,
      Provider<PlaylistDataDao> playlistDataDaoProvider,
      Provider<LicenseLocalDao> licenseLocalDaoProvider,
      Provider<LayoutLocalDao> layoutLocalDaoProvider, Provider<LayoutDao> layoutDaoProvider,
      Provider<FilesDao> filesDaoProvider, Provider<ContentLocalDao> contentLocalDaoProvider,
      Provider<ContentDao> contentDaoProvider, Provider<LicenseDao> licenseDaoProvider,
      Provider<DSBTrashDataDao> dsbTrashDataHelperProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<Logger> logProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.playlistLocalDaoProvider = playlistLocalDaoProvider;
    this.playlistDataDaoProvider = playlistDataDaoProvider;
    this.licenseLocalDaoProvider = licenseLocalDaoProvider;
    this.layoutLocalDaoProvider = layoutLocalDaoProvider;
    this.layoutDaoProvider = layoutDaoProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.contentLocalDaoProvider = contentLocalDaoProvider;
    this.contentDaoProvider = contentDaoProvider;
    this.licenseDaoProvider = licenseDaoProvider;
    this.dsbTrashDataHelperProvider = dsbTrashDataHelperProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
  }

  @Override
  public DataRepository get() {
    // Calls get() on every provider once, left to right in parameter order. If any provider
    // throws, no repository is built, and providers earlier in the list may already have produced
    // their values.
    return newDataRepository(apiServiceProvider.get(), playlistLocalDaoProvider.get(), playlistDataDaoProvider.get(), licenseLocalDaoProvider.get(), layoutLocalDaoProvider.get(), layoutDaoProvider.get(), filesDaoProvider.get(), contentLocalDaoProvider.get(), contentDaoProvider.get(), licenseDaoProvider.get(), dsbTrashDataHelperProvider.get(), sharedPrefsProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), logProvider.get());
  }

  /**
   * Static entry point that generated component code uses; it is equivalent to calling the
   * constructor with the same fifteen providers in the same order.
   */
  public static DataRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PlaylistLocalDao> playlistLocalDaoProvider,
      Provider<PlaylistDataDao> playlistDataDaoProvider,
      Provider<LicenseLocalDao> licenseLocalDaoProvider,
      Provider<LayoutLocalDao> layoutLocalDaoProvider, Provider<LayoutDao> layoutDaoProvider,
      Provider<FilesDao> filesDaoProvider, Provider<ContentLocalDao> contentLocalDaoProvider,
      Provider<ContentDao> contentDaoProvider, Provider<LicenseDao> licenseDaoProvider,
      Provider<DSBTrashDataDao> dsbTrashDataHelperProvider,
      Provider<SharedPreferences> sharedPrefsProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider, Provider<Logger> logProvider) {
    return new DataRepository_Factory(apiServiceProvider, playlistLocalDaoProvider, playlistDataDaoProvider, licenseLocalDaoProvider, layoutLocalDaoProvider, layoutDaoProvider, filesDaoProvider, contentLocalDaoProvider, contentDaoProvider, licenseDaoProvider, dsbTrashDataHelperProvider, sharedPrefsProvider, okHttpClientProvider, gsonProvider, logProvider);
  }

  /**
   * Builds a repository straight from resolved instances, without providers. Callers must pass the
   * values in this exact order, since mixing up same-shaped arguments only fails where the
   * parameter types differ.
   */
  public static DataRepository newDataRepository(ApiService apiService,
      PlaylistLocalDao playlistLocalDao, PlaylistDataDao playlistDataDao,
      LicenseLocalDao licenseLocalDao, LayoutLocalDao layoutLocalDao, LayoutDao layoutDao,
      FilesDao filesDao, ContentLocalDao contentLocalDao, ContentDao contentDao,
      LicenseDao licenseDao, DSBTrashDataDao dsbTrashDataHelper, SharedPreferences sharedPrefs,
      OkHttpClient okHttpClient, Gson gson, Logger log) {
    // Forwards every argument unchanged.
    return new DataRepository(apiService, playlistLocalDao, playlistDataDao, licenseLocalDao, layoutLocalDao, layoutDao, filesDao, contentLocalDao, contentDao, licenseDao, dsbTrashDataHelper, sharedPrefs, okHttpClient, gson, log);
  }
}
