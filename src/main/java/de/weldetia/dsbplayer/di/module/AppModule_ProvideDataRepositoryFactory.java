/*
 * Produces the DataRepository from fourteen dependencies: an ApiService, a local DAO and a plain
 * DAO each for playlists, layouts, content and licenses, a files DAO, a trash-data DAO,
 * SharedPreferences, an OkHttpClient and a Gson. They are passed to
 * AppModule.provideDataRepository. get() resolves every provider, then calls the static proxy,
 * which invokes the module method and rejects a null result. The factory stores only providers, so
 * nothing is resolved until get() runs, and each call asks the module for a repository again.
 */
package de.weldetia.dsbplayer.di.module;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.DSBTrashDataDao;
import de.weldetia.dsbplayer.data.DataRepository;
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

public final class AppModule_ProvideDataRepositoryFactory implements Factory<DataRepository> {
  /**
   * The module instance whose provideDataRepository method actually builds the repository; get()
   * and the proxy call it on every request.
   */
  private final AppModule module;

  /**
   * Each field from here on holds a Provider rather than a value, so dependencies are looked up
   * when get() runs, not when the factory is built.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PlaylistLocalDao> playlistLocalDaoProvider;

  private final Provider<PlaylistDataDao> playlistDataDaoProvider;

  private final Provider<LayoutLocalDao> layoutLocalDaoProvider;

  private final Provider<LayoutDao> layoutDaoProvider;

  private final Provider<FilesDao> filesDaoProvider;

  private final Provider<ContentLocalDao> contentLocalDaoProvider;

  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<LicenseLocalDao> licenseLocalDaoProvider;

  private final Provider<LicenseDao> licenseDaoProvider;

  private final Provider<DSBTrashDataDao> dsbTrashDataDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideDataRepositoryFactory(AppModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PlaylistLocalDao> playlistLocalDaoProvider,
      Provider<PlaylistDataDao> playlistDataDaoProvider,
      Provider<LayoutLocalDao> layoutLocalDaoProvider,
      Provider<LayoutDao> layoutDaoProvider,
      Provider<FilesDao> filesDaoProvider,
      Provider<ContentLocalDao> contentLocalDaoProvider,
      Provider<ContentDao> contentDaoProvider,
      Provider<LicenseLocalDao> licenseLocalDaoProvider,
      Provider<LicenseDao> licenseDaoProvider,
      Provider<DSBTrashDataDao> dsbTrashDataDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // The constructor only stores references and checks nothing. A null provider therefore
    // surfaces as a NullPointerException on the first get(), and a null module surfaces the same
    // way inside the proxy.
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.playlistLocalDaoProvider = playlistLocalDaoProvider;
    this.playlistDataDaoProvider = playlistDataDaoProvider;
    this.layoutLocalDaoProvider = layoutLocalDaoProvider;
    this.layoutDaoProvider = layoutDaoProvider;
    this.filesDaoProvider = filesDaoProvider;
    this.contentLocalDaoProvider = contentLocalDaoProvider;
    this.contentDaoProvider = contentDaoProvider;
    this.licenseLocalDaoProvider = licenseLocalDaoProvider;
    this.licenseDaoProvider = licenseDaoProvider;
    this.dsbTrashDataDaoProvider = dsbTrashDataDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataRepository get() {
    // Java evaluates these provider calls left to right, in the parameter order of
    // provideDataRepository. A provider that throws aborts the call before the module method runs,
    // and any providers after it are not resolved.
    return proxyProvideDataRepository(module, apiServiceProvider.get(), playlistLocalDaoProvider.get(), playlistDataDaoProvider.get(), layoutLocalDaoProvider.get(), layoutDaoProvider.get(), filesDaoProvider.get(), contentLocalDaoProvider.get(), contentDaoProvider.get(), licenseLocalDaoProvider.get(), licenseDaoProvider.get(), dsbTrashDataDaoProvider.get(), sharedPreferencesProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same module and fourteen providers in the
   * same order.
   */
  public static AppModule_ProvideDataRepositoryFactory create(AppModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<PlaylistLocalDao> playlistLocalDaoProvider,
      Provider<PlaylistDataDao> playlistDataDaoProvider,
      Provider<LayoutLocalDao> layoutLocalDaoProvider,
      Provider<LayoutDao> layoutDaoProvider,
      Provider<FilesDao> filesDaoProvider,
      Provider<ContentLocalDao> contentLocalDaoProvider,
      Provider<ContentDao> contentDaoProvider,
      Provider<LicenseLocalDao> licenseLocalDaoProvider,
      Provider<LicenseDao> licenseDaoProvider,
      Provider<DSBTrashDataDao> dsbTrashDataDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideDataRepositoryFactory(module, apiServiceProvider, playlistLocalDaoProvider, playlistDataDaoProvider, layoutLocalDaoProvider, layoutDaoProvider, filesDaoProvider, contentLocalDaoProvider, contentDaoProvider, licenseLocalDaoProvider, licenseDaoProvider, dsbTrashDataDaoProvider, sharedPreferencesProvider, okHttpClientProvider, gsonProvider);
  }

  /**
   * Usable without a factory when every dependency is already resolved; get() reaches it only
   * after resolving all its providers.
   */
  public static DataRepository proxyProvideDataRepository(AppModule instance,
      ApiService apiService, PlaylistLocalDao playlistLocalDao,
      PlaylistDataDao playlistDataDao, LayoutLocalDao layoutLocalDao, LayoutDao layoutDao,
      FilesDao filesDao, ContentLocalDao contentLocalDao, ContentDao contentDao,
      LicenseLocalDao licenseLocalDao, LicenseDao licenseDao, DSBTrashDataDao dsbTrashDataDao,
      SharedPreferences sharedPrefs, OkHttpClient okHttpClient, Gson gson) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, so a null repository never reaches the object graph.
    return Preconditions.checkNotNull(instance.provideDataRepository(apiService, playlistLocalDao, playlistDataDao, layoutLocalDao, layoutDao, filesDao, contentLocalDao, contentDao, licenseLocalDao, licenseDao, dsbTrashDataDao, sharedPrefs, okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
