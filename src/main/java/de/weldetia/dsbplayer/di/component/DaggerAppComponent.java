/*
 * Builds and holds the app's dependency graph. The root component takes an Application and turns
 * three modules into a chain of providers for preferences, the database and its DAOs, the HTTP
 * stack and API service, the data repository and a view-model factory, and caches most of them so
 * each is made once per component. Activities, fragments, the update service and the alarm
 * receiver are injected through per-class subcomponents, which the root looks up by exact class in
 * maps handed to DispatchingAndroidInjector instances. The component only exists after the Builder
 * has an Application and build() has run initialize, which must assign each provider before any
 * provider that depends on it.
 */
package de.weldetia.dsbplayer.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.DSBTrashDataDao;
import de.weldetia.dsbplayer.data.DataRepository;
import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.dao.AlarmDao;
import de.weldetia.dsbplayer.data.db.dao.ContentDao;
import de.weldetia.dsbplayer.data.db.dao.FilesDao;
import de.weldetia.dsbplayer.data.db.dao.LayoutDao;
import de.weldetia.dsbplayer.data.db.dao.LicenseDao;
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao;
import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.LayoutLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.LicenseLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao;
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel;
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel_Factory;
import de.weldetia.dsbplayer.data.viewmodel.ParentLayoutViewModel;
import de.weldetia.dsbplayer.data.viewmodel.ParentLayoutViewModel_Factory;
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel;
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel_Factory;
import de.weldetia.dsbplayer.data.viewmodel.SystemInfoViewModel;
import de.weldetia.dsbplayer.data.viewmodel.SystemInfoViewModel_Factory;
import de.weldetia.dsbplayer.di.ViewModelFactory;
import de.weldetia.dsbplayer.di.ViewModelFactory_Factory;
import de.weldetia.dsbplayer.di.module.ActivityBindingModule_ContributeMainActivity;
import de.weldetia.dsbplayer.di.module.ActivityBindingModule_ContributeMenuActivity;
import de.weldetia.dsbplayer.di.module.AppFragmentModule_ContributeDebugFragment;
import de.weldetia.dsbplayer.di.module.AppFragmentModule_ContributePinDialogFragment;
import de.weldetia.dsbplayer.di.module.AppModule;
import de.weldetia.dsbplayer.di.module.AppModule_ProvideDataRepositoryFactory;
import de.weldetia.dsbplayer.di.module.AppModule_ProvideSharedPreferencesFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideAlarmDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideAlarmLocalDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideContentDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideContentLocalDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideDSBTrashDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideDatabaseFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideFilesDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideLayoutDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideLayoutLocalDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideLicenseDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvideLicenseLocalDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvidePlaylistDaoFactory;
import de.weldetia.dsbplayer.di.module.DatabaseModule_ProvidesPlaylistLocalDaoFactory;
import de.weldetia.dsbplayer.di.module.RemoteModule;
import de.weldetia.dsbplayer.di.module.RemoteModule_ProvideApiServiceFactory;
import de.weldetia.dsbplayer.di.module.RemoteModule_ProvideGsonFactory;
import de.weldetia.dsbplayer.di.module.RemoteModule_ProvideHttpLoggingInterceptorFactory;
import de.weldetia.dsbplayer.di.module.RemoteModule_ProvideOkHttpClientFactory;
import de.weldetia.dsbplayer.di.module.RemoteModule_ProvideRetrofitFactory;
import de.weldetia.dsbplayer.di.module.ServiceModule_ProvideAlarmReceiver;
import de.weldetia.dsbplayer.di.module.ServiceModule_ProvideUpdateService;
import de.weldetia.dsbplayer.di.module.main.MainActivityFragmentModule_ContributeLayoutFragment;
import de.weldetia.dsbplayer.di.module.main.MainActivityFragmentModule_ContributeLoadingFragment;
import de.weldetia.dsbplayer.di.module.main.MainActivityFragmentModule_ContributeNoContentFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeChangePinFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeCurrentLicenseFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeDailyRestartFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeHelpFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeLicenseEditFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeLicenseListFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeLicenseMenuFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeProxySettingsFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeSettingsFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule_ContributeSystemInfoFragment;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityModule;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityModule_ProvidesHardwareControllerFactory;
import de.weldetia.dsbplayer.global.App;
import de.weldetia.dsbplayer.global.App_MembersInjector;
import de.weldetia.dsbplayer.global.hardware.HardwareController;
import de.weldetia.dsbplayer.service.AlarmReceiver;
import de.weldetia.dsbplayer.service.AlarmReceiver_MembersInjector;
import de.weldetia.dsbplayer.service.ApiService;
import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.service.UpdateService_MembersInjector;
import de.weldetia.dsbplayer.ui.activity.BaseActivity_MembersInjector;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.activity.MainActivity_MembersInjector;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;
import de.weldetia.dsbplayer.ui.activity.MenuActivity_MembersInjector;
import de.weldetia.dsbplayer.ui.dialog.PinDialogFragment;
import de.weldetia.dsbplayer.ui.dialog.PinDialogFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.DailyRestartFragment;
import de.weldetia.dsbplayer.ui.fragment.DailyRestartFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.HelpFragment;
import de.weldetia.dsbplayer.ui.fragment.HelpFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.LoadingFragment;
import de.weldetia.dsbplayer.ui.fragment.NoContentFragment;
import de.weldetia.dsbplayer.ui.fragment.NoContentFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment;
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.PinEditFragment;
import de.weldetia.dsbplayer.ui.fragment.PinEditFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.ProxySettingsListFragment;
import de.weldetia.dsbplayer.ui.fragment.ProxySettingsListFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.SettingsListFragment;
import de.weldetia.dsbplayer.ui.fragment.SettingsListFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.SystemInfoFragment;
import de.weldetia.dsbplayer.ui.fragment.SystemInfoFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.debug.DebugFragment;
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment;
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseEditFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseEditFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseListFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseListFragment_MembersInjector;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Root implementation of AppComponent. Every provider field is assigned exactly once, in
 * initialize, and is then only read by the inject methods here and by the nested subcomponents.
 * The subcomponents are non-static inner classes so they can reach these fields directly. They add
 * bindings for their own activity or fragment, but they never create separate copies of the cached
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the builder and returns that same instance on every get. It is
   * the only input from outside the modules, and the preferences and database providers are built
   * on it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached, so every class injected from this component receives the same SharedPreferences
   * object. That covers the App, both activities, several fragments, the PIN dialog and the alarm
   * receiver. Several local DAOs, the repository and two view models also receive it.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * One database per component. Every DAO provider below reads from it, either directly or through
   * another DAO built on it.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * Raw alarm DAO taken from the database. In this component its only consumer is the local alarm
   * DAO provider.
   */
  private Provider<AlarmDao> provideAlarmDaoProvider;

  /**
   * Built on the alarm DAO. It is injected into the App and the AlarmReceiver, and it is also a
   * dependency of the trash DAO.
   */
  private Provider<AlarmLocalDao> provideAlarmLocalDaoProvider;

  /**
   * Single Gson instance shared by Retrofit, the trash DAO and the repository. They therefore all
   * serialize with the same configuration.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Built with the logging interceptor. It is passed both to Retrofit and, as the same cached
   * client, straight to the repository.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Combines the shared Gson and OkHttp client. Its only consumer here is the ApiService provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * ApiService created from the cached Retrofit. It is shared by the trash DAO and the repository.
   */
  private Provider<ApiService> provideApiServiceProvider;

  private Provider<PlaylistDataDao> providePlaylistDaoProvider;

  private Provider<LayoutDao> provideLayoutDaoProvider;

  private Provider<LayoutLocalDao> provideLayoutLocalDaoProvider;

  private Provider<FilesDao> provideFilesDaoProvider;

  private Provider<ContentDao> provideContentDaoProvider;

  private Provider<ContentLocalDao> provideContentLocalDaoProvider;

  /**
   * Local playlist DAO, the most connected DAO: it depends on six other bindings, including
   * preferences and the content local DAO.
   */
  private Provider<PlaylistLocalDao> providesPlaylistLocalDaoProvider;

  private Provider<LicenseDao> provideLicenseDaoProvider;

  private Provider<LicenseLocalDao> provideLicenseLocalDaoProvider;

  /**
   * Trash DAO, fed by seven providers that mix local DAOs, raw DAOs, Gson, preferences and the API
   * service.
   */
  private Provider<DSBTrashDataDao> provideDSBTrashDaoProvider;

  /**
   * Repository with the widest dependency list in the graph, fourteen providers. It is injected
   * into the UpdateService, one menu fragment and three view models.
   */
  private Provider<DataRepository> provideDataRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so every get builds a new PlayerViewModel. Only the repository and
   * content DAO it receives are shared.
   */
  private Provider<PlayerViewModel> playerViewModelProvider;

  private Provider<LicenseViewModel> licenseViewModelProvider;

  private Provider<SystemInfoViewModel> systemInfoViewModelProvider;

  private Provider<ParentLayoutViewModel> parentLayoutViewModelProvider;

  /**
   * Map from view-model class to its uncached provider, with four entries. The ViewModelFactory
   * receives the map provider rather than the view models, so view models are only created when
   * they are requested.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so every activity and fragment that asks for a ViewModelFactory gets the same factory
   * object, backed by the same provider map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each get returns a fresh builder. Every MainActivity instance that is injected therefore gets
   * its own subcomponent, and its own fragment builders with it.
   */
  private Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ContributeMenuActivity.MenuActivitySubcomponent.Builder>
      menuActivitySubcomponentBuilderProvider;

  /**
   * DebugFragment and PinDialogFragment builders live on the root rather than on an activity
   * subcomponent. They therefore appear in every dispatch map this component builds.
   */
  private Provider<AppFragmentModule_ContributeDebugFragment.DebugFragmentSubcomponent.Builder>
      debugFragmentSubcomponentBuilderProvider;

  private Provider<AppFragmentModule_ContributePinDialogFragment.PinDialogFragmentSubcomponent.Builder>
      pinDialogFragmentSubcomponentBuilderProvider;

  /**
   * Service and receiver builders. They sit next to the activity builders in the same maps, so one
   * map serves the Activity, Service and BroadcastReceiver injectors alike.
   */
  private Provider<ServiceModule_ProvideUpdateService.UpdateServiceSubcomponent.Builder>
      updateServiceSubcomponentBuilderProvider;

  private Provider<ServiceModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent.Builder>
      alarmReceiverSubcomponentBuilderProvider;

  /**
   * Private; only Builder.build() calls it, after the Application has been checked. The module
   * order here, app, database, remote, differs from the field order in the Builder, so arguments
   * must be matched by type when editing.
   */
  private DaggerAppComponent(
      AppModule appModule,
      DatabaseModule databaseModule,
      RemoteModule remoteModule,
      Application application) {
    initialize(appModule, databaseModule, remoteModule, application);
  }

  /**
   * Returns a new, empty Builder. application() must be called on it before build(), otherwise
   * build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider casts used when putting the view-model
   * providers into the typed map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModule,
      final DatabaseModule databaseModule,
      final RemoteModule remoteModule,
      final Application application) {
    // The subcomponent builder providers come first. They capture no constructor argument and only
    // create a builder when asked, so their position relative to the other assignments does not
    // matter.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.menuActivitySubcomponentBuilderProvider =
        new Provider<ActivityBindingModule_ContributeMenuActivity.MenuActivitySubcomponent.Builder>() {
          @Override
          public ActivityBindingModule_ContributeMenuActivity.MenuActivitySubcomponent.Builder get() {
            return new MenuActivitySubcomponentBuilder();
          }
        };
    this.debugFragmentSubcomponentBuilderProvider =
        new Provider<AppFragmentModule_ContributeDebugFragment.DebugFragmentSubcomponent.Builder>() {
          @Override
          public AppFragmentModule_ContributeDebugFragment.DebugFragmentSubcomponent.Builder get() {
            return new DebugFragmentSubcomponentBuilder();
          }
        };
    this.pinDialogFragmentSubcomponentBuilderProvider =
        new Provider<AppFragmentModule_ContributePinDialogFragment.PinDialogFragmentSubcomponent.Builder>() {
          @Override
          public AppFragmentModule_ContributePinDialogFragment.PinDialogFragmentSubcomponent.Builder get() {
            return new PinDialogFragmentSubcomponentBuilder();
          }
        };
    this.updateServiceSubcomponentBuilderProvider =
        new Provider<ServiceModule_ProvideUpdateService.UpdateServiceSubcomponent.Builder>() {
          @Override
          public ServiceModule_ProvideUpdateService.UpdateServiceSubcomponent.Builder get() {
            return new UpdateServiceSubcomponentBuilder();
          }
        };
    this.alarmReceiverSubcomponentBuilderProvider =
        new Provider<ServiceModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent.Builder>() {
          @Override
          public ServiceModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent.Builder get() {
            return new AlarmReceiverSubcomponentBuilder();
          }
        };
    // Everything that needs the Application reads it through this provider, so it must be assigned
    // before the preferences and database providers are built.
    this.applicationProvider = InstanceFactory.create(application);
    // From here the order matters: each create call copies the current value of the provider
    // fields it is given. A field that is passed as an argument must already be assigned above.
    // Moving, say, provideDatabaseProvider below the DAO providers would hand them null.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                appModule, applicationProvider));
    // Wrapped in DoubleCheck, so the module's database method runs at most once, on the first get.
    // Later gets return the stored instance.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDatabaseFactory.create(
                databaseModule, applicationProvider));
    // Depends on provideDatabaseProvider above. The first get of this DAO therefore also opens the
    // database if nothing has yet.
    this.provideAlarmDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideAlarmDaoFactory.create(
                databaseModule, provideDatabaseProvider));
    this.provideAlarmLocalDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideAlarmLocalDaoFactory.create(
                databaseModule, provideAlarmDaoProvider));
    // Remote bindings take only the module or earlier remote providers. Gson and the interceptor
    // have no inputs, so they come before the client and Retrofit that use them.
    this.provideGsonProvider =
        DoubleCheck.provider(RemoteModule_ProvideGsonFactory.create(remoteModule));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideHttpLoggingInterceptorFactory.create(remoteModule));
    // The client must follow the interceptor it is given. Retrofit, the API service and the
    // repository all end up sharing this one client.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideOkHttpClientFactory.create(
                remoteModule, provideHttpLoggingInterceptorProvider));
    // Takes both Gson and the client, so both must be assigned before this line.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRetrofitFactory.create(
                remoteModule, provideGsonProvider, provideOkHttpClientProvider));
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideApiServiceFactory.create(
                remoteModule, provideRetrofitProvider));
    // The playlist, layout, files, content and license DAOs all come straight from the database.
    // Each is cached separately, so each one is fetched from the database only once.
    this.providePlaylistDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidePlaylistDaoFactory.create(
                databaseModule, provideDatabaseProvider));
    this.provideLayoutDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideLayoutDaoFactory.create(
                databaseModule, provideDatabaseProvider));
    // The layout local DAO wraps the raw layout DAO assigned just above, which is why the two are
    // placed in this order.
    this.provideLayoutLocalDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideLayoutLocalDaoFactory.create(
                databaseModule, provideLayoutDaoProvider));
    this.provideFilesDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFilesDaoFactory.create(
                databaseModule, provideDatabaseProvider));
    this.provideContentDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideContentDaoFactory.create(
                databaseModule, provideDatabaseProvider));
    // Needs both the content and files DAOs, so it is placed after both. The playlist local DAO
    // below depends on it in turn.
    this.provideContentLocalDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideContentLocalDaoFactory.create(
                databaseModule, provideContentDaoProvider, provideFilesDaoProvider));
    // Takes six providers, all assigned above: the playlist DAO, both layout DAOs, the files DAO,
    // the content local DAO and preferences. Moving it higher would pass null for whichever has
    // not yet been set.
    this.providesPlaylistLocalDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesPlaylistLocalDaoFactory.create(
                databaseModule,
                providePlaylistDaoProvider,
                provideLayoutLocalDaoProvider,
                provideLayoutDaoProvider,
                provideFilesDaoProvider,
                provideContentLocalDaoProvider,
                provideSharedPreferencesProvider));
    this.provideLicenseDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideLicenseDaoFactory.create(
                databaseModule, provideDatabaseProvider));
    // Combines the raw license DAO with preferences. The repository takes both the local and the
    // raw license DAO.
    this.provideLicenseLocalDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideLicenseLocalDaoFactory.create(
                databaseModule, provideLicenseDaoProvider, provideSharedPreferencesProvider));
    // Placed after the playlist local DAO, the alarm local DAO and the API service, because it
    // reads all three. The repository below depends on it.
    this.provideDSBTrashDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDSBTrashDaoFactory.create(
                databaseModule,
                providesPlaylistLocalDaoProvider,
                provideAlarmLocalDaoProvider,
                provideContentDaoProvider,
                provideFilesDaoProvider,
                provideGsonProvider,
                provideSharedPreferencesProvider,
                provideApiServiceProvider));
    // Example of the lazy chain: the first provideDataRepositoryProvider.get() first calls get on
    // each of its fourteen inputs. The API service asks Retrofit, which asks Gson and the client,
    // which asks the interceptor. The trash DAO asks the playlist local DAO, which reaches the
    // database. Each of these is then stored, so a second get returns at once with the same
    // objects.
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataRepositoryFactory.create(
                appModule,
                    provideApiServiceProvider,
                    providesPlaylistLocalDaoProvider,
                    providePlaylistDaoProvider,
                    provideLayoutLocalDaoProvider,
                    provideLayoutDaoProvider,
                    provideFilesDaoProvider,
                    provideContentLocalDaoProvider,
                    provideContentDaoProvider,
                    provideLicenseLocalDaoProvider,
                    provideLicenseDaoProvider,
                    provideDSBTrashDaoProvider,
                    provideSharedPreferencesProvider,
                    provideOkHttpClientProvider,
                    provideGsonProvider));
    // The view-model factories are left uncached. The repository, DAO and preferences inside them
    // come from cached providers, so new view models still share those objects.
    this.playerViewModelProvider =
        PlayerViewModel_Factory.create(provideDataRepositoryProvider, provideContentDaoProvider);
    this.licenseViewModelProvider =
        LicenseViewModel_Factory.create(
            provideDataRepositoryProvider, provideSharedPreferencesProvider);
    this.systemInfoViewModelProvider =
        SystemInfoViewModel_Factory.create(provideSharedPreferencesProvider);
    this.parentLayoutViewModelProvider =
        ParentLayoutViewModel_Factory.create(provideDataRepositoryProvider);
    // The builder is sized for exactly the four view models put below. Adding a view model means
    // creating its provider above and putting it here.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
            .put(PlayerViewModel.class, (Provider) playerViewModelProvider)
            .put(LicenseViewModel.class, (Provider) licenseViewModelProvider)
            .put(SystemInfoViewModel.class, (Provider) systemInfoViewModelProvider)
            .put(ParentLayoutViewModel.class, (Provider) parentLayoutViewModelProvider)
            .build();
    // Assigned last, because it needs the finished map provider. It is cached, so the map is read
    // through a single factory instance.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Entry point for the Application object. It must run before any activity, service or receiver
   * is injected through the injectors it installs.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Installs three dispatching injectors, each built from its own fresh copy of the same six-entry
   * map. It also sets the preferences and the alarm local DAO, which come from cached providers
   * and so are the same objects the receiver and activities get.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    App_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    App_MembersInjector.injectSharedPrefs(instance, provideSharedPreferencesProvider.get());
    App_MembersInjector.injectAlarmLocalDao(instance, provideAlarmLocalDaoProvider.get());
    return instance;
  }

  /**
   * Builds a new ImmutableMap on every call. It holds six entries: the two activities, the two
   * app-level fragments, the service and the receiver. Keys are the exact classes listed, so only
   * those classes have a factory here.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(MenuActivity.class, (Provider) menuActivitySubcomponentBuilderProvider)
        .put(DebugFragment.class, (Provider) debugFragmentSubcomponentBuilderProvider)
        .put(PinDialogFragment.class, (Provider) pinDialogFragmentSubcomponentBuilderProvider)
        .put(UpdateService.class, (Provider) updateServiceSubcomponentBuilderProvider)
        .put(AlarmReceiver.class, (Provider) alarmReceiverSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Wraps the class-keyed map; the second argument is the class-name-keyed map, which is empty
   * here. The Service and BroadcastReceiver variants below receive identical maps and differ only
   * in their type parameter.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Collects the Application and builds the root component. The module fields are only read in
   * build(), and this class has no method that sets them.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private RemoteModule remoteModule;

    private DatabaseModule databaseModule;

    private Application application;

    @Override
    public AppComponent build() {
      // No setter assigns appModule, remoteModule or databaseModule in this class. These three
      // checks therefore always take the default branch, and each build() creates fresh modules.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Throws if application() was never called. That makes the Application the only required
      // input, and one the component cannot be built without.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(appModule, databaseModule, remoteModule, application);
    }

    @Override
    public Builder application(Application builderInstance) {
      this.application = Preconditions.checkNotNull(builderInstance);
      return this;
    }
  }

  /**
   * Builder used by the dispatcher for MenuActivity. seedInstance must be called before build();
   * the dispatching injector supplies the activity being injected.
   */
  private final class MenuActivitySubcomponentBuilder
      extends ActivityBindingModule_ContributeMenuActivity.MenuActivitySubcomponent.Builder {
    private MenuActivity seedInstance;

    private MenuActivityModule menuActivityModule;

    @Override
    public void seedInstance(MenuActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_ContributeMenuActivity.MenuActivitySubcomponent build() {
      // As in the root Builder, nothing sets menuActivityModule, so each build creates a new
      // module.
      if (menuActivityModule == null) {
        this.menuActivityModule = new MenuActivityModule();
      }
      // Throws if no activity was seeded. The activity is needed later to build the
      // HardwareController.
      Preconditions.checkBuilderRequirement(seedInstance, MenuActivity.class);
      return new MenuActivitySubcomponentImpl(menuActivityModule, seedInstance);
    }
  }

  /**
   * Per-activity subcomponent for the menu screen. It injects the activity itself and provides
   * builders for the ten fragments that menu hosts, while all shared objects come from the
   * enclosing root.
   */
  private final class MenuActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeMenuActivity.MenuActivitySubcomponent {
    private Provider<MenuActivityFragmentModule_ContributeLicenseMenuFragment.LicenseMenuListFragmentSubcomponent.Builder>
        licenseMenuListFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeLicenseListFragment.LicenseListFragmentSubcomponent.Builder>
        licenseListFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeLicenseEditFragment.LicenseEditFragmentSubcomponent.Builder>
        licenseEditFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeCurrentLicenseFragment.CurrentLicenseListFragmentSubcomponent.Builder>
        currentLicenseListFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeSystemInfoFragment.SystemInfoFragmentSubcomponent.Builder>
        systemInfoFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeChangePinFragment.PinEditFragmentSubcomponent.Builder>
        pinEditFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeDailyRestartFragment.DailyRestartFragmentSubcomponent.Builder>
        dailyRestartFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeSettingsFragment.SettingsListFragmentSubcomponent.Builder>
        settingsListFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeProxySettingsFragment.ProxySettingsListFragmentSubcomponent.Builder>
        proxySettingsListFragmentSubcomponentBuilderProvider;

    private Provider<MenuActivityFragmentModule_ContributeHelpFragment.HelpFragmentSubcomponent.Builder>
        helpFragmentSubcomponentBuilderProvider;

    /**
     * The menu activity this subcomponent was built for. It is kept, together with the module,
     * solely so getHardwareController can pass both to the module's factory.
     */
    private final MenuActivity seedInstance;

    private final MenuActivityModule menuActivityModule;

    private MenuActivitySubcomponentImpl(
        MenuActivityModule menuActivityModule, MenuActivity seedInstance) {
      this.seedInstance = seedInstance;
      this.menuActivityModule = menuActivityModule;
      initialize(menuActivityModule, seedInstance);
    }

    /**
     * Assigns the ten fragment builder providers. Each anonymous provider creates a new builder
     * per get, so every fragment instance gets its own subcomponent.
     */
    private void initialize(final MenuActivityModule module, final MenuActivity activity) {
      this.licenseMenuListFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeLicenseMenuFragment.LicenseMenuListFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeLicenseMenuFragment.LicenseMenuListFragmentSubcomponent.Builder get() {
              return new LicenseMenuListFragmentSubcomponentBuilder();
            }
          };
      this.licenseListFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeLicenseListFragment.LicenseListFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeLicenseListFragment.LicenseListFragmentSubcomponent.Builder get() {
              return new LicenseListFragmentSubcomponentBuilder();
            }
          };
      this.licenseEditFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeLicenseEditFragment.LicenseEditFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeLicenseEditFragment.LicenseEditFragmentSubcomponent.Builder get() {
              return new LicenseEditFragmentSubcomponentBuilder();
            }
          };
      this.currentLicenseListFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeCurrentLicenseFragment.CurrentLicenseListFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeCurrentLicenseFragment.CurrentLicenseListFragmentSubcomponent.Builder get() {
              return new CurrentLicenseListFragmentSubcomponentBuilder();
            }
          };
      this.systemInfoFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeSystemInfoFragment.SystemInfoFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeSystemInfoFragment.SystemInfoFragmentSubcomponent.Builder get() {
              return new SystemInfoFragmentSubcomponentBuilder();
            }
          };
      this.pinEditFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeChangePinFragment.PinEditFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeChangePinFragment.PinEditFragmentSubcomponent.Builder get() {
              return new PinEditFragmentSubcomponentBuilder();
            }
          };
      this.dailyRestartFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeDailyRestartFragment.DailyRestartFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeDailyRestartFragment.DailyRestartFragmentSubcomponent.Builder
                get() {
              return new DailyRestartFragmentSubcomponentBuilder();
            }
          };
      this.settingsListFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeSettingsFragment.SettingsListFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeSettingsFragment.SettingsListFragmentSubcomponent.Builder
                get() {
              return new SettingsListFragmentSubcomponentBuilder();
            }
          };
      this.proxySettingsListFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeProxySettingsFragment.ProxySettingsListFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeProxySettingsFragment.ProxySettingsListFragmentSubcomponent.Builder
                get() {
              return new ProxySettingsListFragmentSubcomponentBuilder();
            }
          };
      this.helpFragmentSubcomponentBuilderProvider =
          new Provider<MenuActivityFragmentModule_ContributeHelpFragment.HelpFragmentSubcomponent.Builder>() {
            @Override
            public MenuActivityFragmentModule_ContributeHelpFragment.HelpFragmentSubcomponent.Builder
                get() {
              return new HelpFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MenuActivity activity) {
      injectMenuActivity(activity);
    }

    /**
     * Sets preferences through the shared base-activity injector, then a fragment injector built
     * from this subcomponent's map. Fragments hosted here can only be injected if their class is
     * in that map.
     */
    private MenuActivity injectMenuActivity(MenuActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefs(
          instance, provideSharedPreferencesProvider.get());
      MenuActivity_MembersInjector.injectMAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Sixteen entries: the root's six plus the ten menu fragments. Because the root entries are
     * included, the app-level fragments can also be dispatched from inside the menu activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(16)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
          .put(MenuActivity.class, (Provider) menuActivitySubcomponentBuilderProvider)
          .put(DebugFragment.class, (Provider) debugFragmentSubcomponentBuilderProvider)
          .put(PinDialogFragment.class, (Provider) pinDialogFragmentSubcomponentBuilderProvider)
          .put(UpdateService.class, (Provider) updateServiceSubcomponentBuilderProvider)
          .put(AlarmReceiver.class, (Provider) alarmReceiverSubcomponentBuilderProvider)
          .put(LicenseMenuListFragment.class, (Provider) licenseMenuListFragmentSubcomponentBuilderProvider)
          .put(LicenseListFragment.class, (Provider) licenseListFragmentSubcomponentBuilderProvider)
          .put(LicenseEditFragment.class, (Provider) licenseEditFragmentSubcomponentBuilderProvider)
          .put(CurrentLicenseListFragment.class, (Provider) currentLicenseListFragmentSubcomponentBuilderProvider)
          .put(SystemInfoFragment.class, (Provider) systemInfoFragmentSubcomponentBuilderProvider)
          .put(PinEditFragment.class, (Provider) pinEditFragmentSubcomponentBuilderProvider)
          .put(DailyRestartFragment.class, (Provider) dailyRestartFragmentSubcomponentBuilderProvider)
          .put(SettingsListFragment.class, (Provider) settingsListFragmentSubcomponentBuilderProvider)
          .put(ProxySettingsListFragment.class, (Provider) proxySettingsListFragmentSubcomponentBuilderProvider)
          .put(HelpFragment.class, (Provider) helpFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * A new dispatcher and map are built each time. The activity calls this once per injection, so
     * each MenuActivity holds its own.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * Not cached. Every call asks the module again, passing the same menu activity. In the code
     * shown, only SettingsListFragment receives the result.
     */
    private HardwareController getHardwareController() {
      return MenuActivityModule_ProvidesHardwareControllerFactory.proxyProvidesHardwareController(
          menuActivityModule, seedInstance);
    }

    /**
     * Fragment builders here all follow the same shape: seedInstance stores the non-null fragment,
     * and build() throws if none was seeded. Only then is the matching subcomponent created.
     */
    private final class LicenseMenuListFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeLicenseMenuFragment
            .LicenseMenuListFragmentSubcomponent.Builder {
      private LicenseMenuListFragment seedInstance;

      @Override
      public void seedInstance(LicenseMenuListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeLicenseMenuFragment
          .LicenseMenuListFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, LicenseMenuListFragment.class);
        return new LicenseMenuListFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Its constructor ignores the fragment argument. All work happens in inject, which reads the
     * root's cached providers at call time.
     */
    private final class LicenseMenuListFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeLicenseMenuFragment
            .LicenseMenuListFragmentSubcomponent {
      private LicenseMenuListFragmentSubcomponentImpl(LicenseMenuListFragment fragment) {}

      @Override
      public void inject(LicenseMenuListFragment fragment) {
        injectLicenseMenuListFragment(fragment);
      }

      /**
       * Receives both the shared view-model factory and the repository. This is the only menu
       * fragment that gets the repository directly.
       */
      private LicenseMenuListFragment injectLicenseMenuListFragment(
          LicenseMenuListFragment instance) {
        LicenseMenuListFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        LicenseMenuListFragment_MembersInjector.injectDataRepository(
            instance, provideDataRepositoryProvider.get());
        return instance;
      }
    }

    private final class LicenseListFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeLicenseListFragment
            .LicenseListFragmentSubcomponent.Builder {
      private LicenseListFragment seedInstance;

      @Override
      public void seedInstance(LicenseListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeLicenseListFragment
          .LicenseListFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, LicenseListFragment.class);
        return new LicenseListFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Subcomponent whose inject sets only the view-model factory on a LicenseListFragment.
     */
    private final class LicenseListFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeLicenseListFragment
            .LicenseListFragmentSubcomponent {
      private LicenseListFragmentSubcomponentImpl(LicenseListFragment fragment) {}

      @Override
      public void inject(LicenseListFragment fragment) {
        injectLicenseListFragment(fragment);
      }

      private LicenseListFragment injectLicenseListFragment(LicenseListFragment instance) {
        LicenseListFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class LicenseEditFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeLicenseEditFragment
            .LicenseEditFragmentSubcomponent.Builder {
      private LicenseEditFragment seedInstance;

      @Override
      public void seedInstance(LicenseEditFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeLicenseEditFragment
          .LicenseEditFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, LicenseEditFragment.class);
        return new LicenseEditFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Like the license list, its inject sets only the shared view-model factory.
     */
    private final class LicenseEditFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeLicenseEditFragment
            .LicenseEditFragmentSubcomponent {
      private LicenseEditFragmentSubcomponentImpl(LicenseEditFragment fragment) {}

      @Override
      public void inject(LicenseEditFragment fragment) {
        injectLicenseEditFragment(fragment);
      }

      private LicenseEditFragment injectLicenseEditFragment(LicenseEditFragment instance) {
        LicenseEditFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class CurrentLicenseListFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeCurrentLicenseFragment
            .CurrentLicenseListFragmentSubcomponent.Builder {
      private CurrentLicenseListFragment seedInstance;

      @Override
      public void seedInstance(CurrentLicenseListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeCurrentLicenseFragment
          .CurrentLicenseListFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, CurrentLicenseListFragment.class);
        return new CurrentLicenseListFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class CurrentLicenseListFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeCurrentLicenseFragment
            .CurrentLicenseListFragmentSubcomponent {
      private CurrentLicenseListFragmentSubcomponentImpl(CurrentLicenseListFragment fragment) {}

      @Override
      public void inject(CurrentLicenseListFragment fragment) {
        injectCurrentLicenseListFragment(fragment);
      }

      /**
       * Gets the view-model factory and preferences, the same preferences instance the activity
       * holds.
       */
      private CurrentLicenseListFragment injectCurrentLicenseListFragment(
          CurrentLicenseListFragment instance) {
        CurrentLicenseListFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        CurrentLicenseListFragment_MembersInjector.injectSharedPrefs(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class SystemInfoFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeSystemInfoFragment
            .SystemInfoFragmentSubcomponent.Builder {
      private SystemInfoFragment seedInstance;

      @Override
      public void seedInstance(SystemInfoFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeSystemInfoFragment
          .SystemInfoFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, SystemInfoFragment.class);
        return new SystemInfoFragmentSubcomponentImpl(seedInstance);
      }
    }

    /**
     * Receives only the view-model factory. The SystemInfoViewModel it can create reads
     * preferences itself.
     */
    private final class SystemInfoFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeSystemInfoFragment
            .SystemInfoFragmentSubcomponent {
      private SystemInfoFragmentSubcomponentImpl(SystemInfoFragment fragment) {}

      @Override
      public void inject(SystemInfoFragment fragment) {
        injectSystemInfoFragment(fragment);
      }

      private SystemInfoFragment injectSystemInfoFragment(SystemInfoFragment instance) {
        SystemInfoFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class PinEditFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeChangePinFragment
            .PinEditFragmentSubcomponent.Builder {
      private PinEditFragment seedInstance;

      @Override
      public void seedInstance(PinEditFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeChangePinFragment.PinEditFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, PinEditFragment.class);
        return new PinEditFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class PinEditFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeChangePinFragment
            .PinEditFragmentSubcomponent {
      private PinEditFragmentSubcomponentImpl(PinEditFragment fragment) {}

      @Override
      public void inject(PinEditFragment fragment) {
        injectPinEditFragment(fragment);
      }

      /**
       * PinEditFragment receives preferences only; it uses no view models.
       */
      private PinEditFragment injectPinEditFragment(PinEditFragment instance) {
        PinEditFragment_MembersInjector.injectSharedPrefs(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class DailyRestartFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeDailyRestartFragment
            .DailyRestartFragmentSubcomponent.Builder {
      private DailyRestartFragment seedInstance;

      @Override
      public void seedInstance(DailyRestartFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeDailyRestartFragment
          .DailyRestartFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, DailyRestartFragment.class);
        return new DailyRestartFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class DailyRestartFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeDailyRestartFragment
            .DailyRestartFragmentSubcomponent {
      private DailyRestartFragmentSubcomponentImpl(DailyRestartFragment fragment) {}

      @Override
      public void inject(DailyRestartFragment fragment) {
        injectDailyRestartFragment(fragment);
      }

      /**
       * DailyRestartFragment receives preferences only.
       */
      private DailyRestartFragment injectDailyRestartFragment(DailyRestartFragment instance) {
        DailyRestartFragment_MembersInjector.injectSharedPrefs(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class SettingsListFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeSettingsFragment
            .SettingsListFragmentSubcomponent.Builder {
      private SettingsListFragment seedInstance;

      @Override
      public void seedInstance(SettingsListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeSettingsFragment
          .SettingsListFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingsListFragment.class);
        return new SettingsListFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingsListFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeSettingsFragment
            .SettingsListFragmentSubcomponent {
      private SettingsListFragmentSubcomponentImpl(SettingsListFragment fragment) {}

      @Override
      public void inject(SettingsListFragment fragment) {
        injectSettingsListFragment(fragment);
      }

      /**
       * Besides preferences, it gets a HardwareController created for the menu activity that owns
       * this subcomponent. A settings fragment injected from elsewhere would therefore have no
       * such binding.
       */
      private SettingsListFragment injectSettingsListFragment(SettingsListFragment instance) {
        SettingsListFragment_MembersInjector.injectSharedPrefs(
            instance, provideSharedPreferencesProvider.get());
        SettingsListFragment_MembersInjector.injectHardwareInput(
            instance, getHardwareController());
        return instance;
      }
    }

    private final class ProxySettingsListFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeProxySettingsFragment
            .ProxySettingsListFragmentSubcomponent.Builder {
      private ProxySettingsListFragment seedInstance;

      @Override
      public void seedInstance(ProxySettingsListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeProxySettingsFragment
          .ProxySettingsListFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, ProxySettingsListFragment.class);
        return new ProxySettingsListFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ProxySettingsListFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeProxySettingsFragment
            .ProxySettingsListFragmentSubcomponent {
      private ProxySettingsListFragmentSubcomponentImpl(ProxySettingsListFragment fragment) {}

      @Override
      public void inject(ProxySettingsListFragment fragment) {
        injectProxySettingsListFragment(fragment);
      }

      /**
       * The setter name differs from its sibling fragments (injectSharedPreferences rather than
       * injectSharedPrefs), but the value is the same cached preferences object.
       */
      private ProxySettingsListFragment injectProxySettingsListFragment(
          ProxySettingsListFragment instance) {
        ProxySettingsListFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    private final class HelpFragmentSubcomponentBuilder
        extends MenuActivityFragmentModule_ContributeHelpFragment.HelpFragmentSubcomponent
            .Builder {
      private HelpFragment seedInstance;

      @Override
      public void seedInstance(HelpFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MenuActivityFragmentModule_ContributeHelpFragment.HelpFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, HelpFragment.class);
        return new HelpFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class HelpFragmentSubcomponentImpl
        implements MenuActivityFragmentModule_ContributeHelpFragment.HelpFragmentSubcomponent {
      private HelpFragmentSubcomponentImpl(HelpFragment fragment) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectHelpFragment(fragment);
      }

      /**
       * HelpFragment receives only the shared view-model factory.
       */
      private HelpFragment injectHelpFragment(HelpFragment instance) {
        HelpFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Unlike the menu builder, it has no module. Only the seeded activity is required, and build()
   * throws if it is missing.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Per-activity subcomponent for the main screen. It injects MainActivity and provides builders
   * for the layout, loading and no-content fragments.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<MainActivityFragmentModule_ContributeLayoutFragment.ParentLayoutFragmentSubcomponent.Builder>
        parentLayoutFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityFragmentModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.Builder>
        loadingFragmentSubcomponentBuilderProvider;

    private Provider<MainActivityFragmentModule_ContributeNoContentFragment.NoContentFragmentSubcomponent.Builder>
        noContentFragmentSubcomponentBuilderProvider;

    /**
     * Keeps no reference to the activity. Neither initialize nor any binding here needs it after
     * construction.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    private void initialize(final MainActivity activity) {
      this.parentLayoutFragmentSubcomponentBuilderProvider =
          new Provider<MainActivityFragmentModule_ContributeLayoutFragment.ParentLayoutFragmentSubcomponent.Builder>() {
            @Override
            public MainActivityFragmentModule_ContributeLayoutFragment.ParentLayoutFragmentSubcomponent.Builder
                get() {
              return new ParentLayoutFragmentSubcomponentBuilder();
            }
          };
      this.loadingFragmentSubcomponentBuilderProvider =
          new Provider<MainActivityFragmentModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.Builder>() {
            @Override
            public MainActivityFragmentModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.Builder
                get() {
              return new LoadingFragmentSubcomponentBuilder();
            }
          };
      this.noContentFragmentSubcomponentBuilderProvider =
          new Provider<MainActivityFragmentModule_ContributeNoContentFragment.NoContentFragmentSubcomponent.Builder>() {
            @Override
            public MainActivityFragmentModule_ContributeNoContentFragment.NoContentFragmentSubcomponent.Builder
                get() {
              return new NoContentFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets preferences, a fragment injector for this activity, and the shared view-model factory.
     * The fragment injector must cover every fragment the activity hosts.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectSharedPrefs(
          instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectMAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Nine entries: the root's six plus the three main-screen fragments. Menu fragments are
     * absent, so they cannot be dispatched from MainActivity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
          .put(MenuActivity.class, (Provider) menuActivitySubcomponentBuilderProvider)
          .put(DebugFragment.class, (Provider) debugFragmentSubcomponentBuilderProvider)
          .put(PinDialogFragment.class, (Provider) pinDialogFragmentSubcomponentBuilderProvider)
          .put(UpdateService.class, (Provider) updateServiceSubcomponentBuilderProvider)
          .put(AlarmReceiver.class, (Provider) alarmReceiverSubcomponentBuilderProvider)
          .put(ParentLayoutFragment.class, (Provider) parentLayoutFragmentSubcomponentBuilderProvider)
          .put(LoadingFragment.class, (Provider) loadingFragmentSubcomponentBuilderProvider)
          .put(NoContentFragment.class, (Provider) noContentFragmentSubcomponentBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    private final class ParentLayoutFragmentSubcomponentBuilder
        extends MainActivityFragmentModule_ContributeLayoutFragment
            .ParentLayoutFragmentSubcomponent.Builder {
      private ParentLayoutFragment seedInstance;

      @Override
      public void seedInstance(ParentLayoutFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MainActivityFragmentModule_ContributeLayoutFragment.ParentLayoutFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, ParentLayoutFragment.class);
        return new ParentLayoutFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class ParentLayoutFragmentSubcomponentImpl
        implements MainActivityFragmentModule_ContributeLayoutFragment
            .ParentLayoutFragmentSubcomponent {
      private ParentLayoutFragmentSubcomponentImpl(ParentLayoutFragment fragment) {}

      @Override
      public void inject(ParentLayoutFragment fragment) {
        injectParentLayoutFragment(fragment);
      }

      /**
       * ParentLayoutFragment receives the shared view-model factory, through which its view model
       * gets the cached repository.
       */
      private ParentLayoutFragment injectParentLayoutFragment(ParentLayoutFragment instance) {
        ParentLayoutFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }

    private final class LoadingFragmentSubcomponentBuilder
        extends MainActivityFragmentModule_ContributeLoadingFragment
            .LoadingFragmentSubcomponent.Builder {
      private LoadingFragment seedInstance;

      @Override
      public void seedInstance(LoadingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MainActivityFragmentModule_ContributeLoadingFragment.LoadingFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, LoadingFragment.class);
        return new LoadingFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class LoadingFragmentSubcomponentImpl
        implements MainActivityFragmentModule_ContributeLoadingFragment
            .LoadingFragmentSubcomponent {
      private LoadingFragmentSubcomponentImpl(LoadingFragment fragment) {}

      /**
       * Sets nothing. The map entry still lets the dispatcher resolve LoadingFragment even though
       * no members are bound on it.
       */
      @Override
      public void inject(LoadingFragment fragment) {}
    }

    private final class NoContentFragmentSubcomponentBuilder
        extends MainActivityFragmentModule_ContributeNoContentFragment
            .NoContentFragmentSubcomponent.Builder {
      private NoContentFragment seedInstance;

      @Override
      public void seedInstance(NoContentFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public MainActivityFragmentModule_ContributeNoContentFragment.NoContentFragmentSubcomponent
          build() {
        Preconditions.checkBuilderRequirement(seedInstance, NoContentFragment.class);
        return new NoContentFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class NoContentFragmentSubcomponentImpl
        implements MainActivityFragmentModule_ContributeNoContentFragment
            .NoContentFragmentSubcomponent {
      private NoContentFragmentSubcomponentImpl(NoContentFragment fragment) {}

      @Override
      public void inject(NoContentFragment fragment) {
        injectNoContentFragment(fragment);
      }

      /**
       * NoContentFragment receives only the shared view-model factory.
       */
      private NoContentFragment injectNoContentFragment(NoContentFragment instance) {
        NoContentFragment_MembersInjector.injectViewModelFactory(
            instance, viewModelFactoryProvider.get());
        return instance;
      }
    }
  }
  
  /**
   * App-level dialog builder. Its entry is in the root map and in both activity maps, so it can be
   * injected under either activity.
   */
  private final class PinDialogFragmentSubcomponentBuilder
      extends AppFragmentModule_ContributePinDialogFragment.PinDialogFragmentSubcomponent.Builder {
    private PinDialogFragment seedInstance;

    @Override
    public void seedInstance(PinDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AppFragmentModule_ContributePinDialogFragment.PinDialogFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, PinDialogFragment.class);
      return new PinDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class PinDialogFragmentSubcomponentImpl
      implements AppFragmentModule_ContributePinDialogFragment.PinDialogFragmentSubcomponent {
    private PinDialogFragmentSubcomponentImpl(PinDialogFragment fragment) {}

    @Override
    public void inject(PinDialogFragment fragment) {
      injectPinDialogFragment(fragment);
    }

    /**
     * The dialog gets the same preferences instance as the activities and the PIN edit fragment.
     */
    private PinDialogFragment injectPinDialogFragment(PinDialogFragment instance) {
      PinDialogFragment_MembersInjector.injectSharedPrefs(
              instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class DebugFragmentSubcomponentBuilder
      extends AppFragmentModule_ContributeDebugFragment.DebugFragmentSubcomponent.Builder {
    private DebugFragment seedInstance;

    @Override
    public void seedInstance(DebugFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AppFragmentModule_ContributeDebugFragment.DebugFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, DebugFragment.class);
      return new DebugFragmentSubcomponentImpl(seedInstance);
    }
  }

  private final class DebugFragmentSubcomponentImpl
      implements AppFragmentModule_ContributeDebugFragment.DebugFragmentSubcomponent {
    private DebugFragmentSubcomponentImpl(DebugFragment fragment) {}

    /**
     * Sets nothing. The entry exists so that DebugFragment can be dispatched from either activity
     * without failing.
     */
    @Override
    public void inject(DebugFragment fragment) {}
  }

  private final class UpdateServiceSubcomponentBuilder
      extends ServiceModule_ProvideUpdateService.UpdateServiceSubcomponent.Builder {
    private UpdateService seedInstance;

    @Override
    public void seedInstance(UpdateService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ServiceModule_ProvideUpdateService.UpdateServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, UpdateService.class);
      return new UpdateServiceSubcomponentImpl(seedInstance);
    }
  }

  private final class UpdateServiceSubcomponentImpl
      implements ServiceModule_ProvideUpdateService.UpdateServiceSubcomponent {
    private UpdateServiceSubcomponentImpl(UpdateService service) {}

    @Override
    public void inject(UpdateService service) {
      injectUpdateService(service);
    }

    /**
     * The service receives the cached repository. Its first injection may therefore be the call
     * that builds the whole repository chain.
     */
    private UpdateService injectUpdateService(UpdateService instance) {
      UpdateService_MembersInjector.injectDataRepository(
              instance, provideDataRepositoryProvider.get());
      return instance;
    }
  }

  private final class AlarmReceiverSubcomponentBuilder
          extends ServiceModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent.Builder {
    private AlarmReceiver seedInstance;

    @Override
    public void seedInstance(AlarmReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ServiceModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, AlarmReceiver.class);
      return new AlarmReceiverSubcomponentImpl(seedInstance);
    }
  }

  private final class AlarmReceiverSubcomponentImpl
          implements ServiceModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent {
    private AlarmReceiverSubcomponentImpl(AlarmReceiver receiver) {}

    @Override
    public void inject(AlarmReceiver receiver) {
      injectAlarmReceiver(receiver);
    }

    /**
     * The receiver gets preferences, the alarm local DAO and the raw content DAO. All three are
     * cached and shared with the App and the other consumers.
     */
    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
      AlarmReceiver_MembersInjector.injectSharedPreferences(
              instance, provideSharedPreferencesProvider.get());
      AlarmReceiver_MembersInjector.injectAlarmLocalDao(
              instance, provideAlarmLocalDaoProvider.get());
      AlarmReceiver_MembersInjector.injectContentDao(
              instance, provideContentDaoProvider.get());
      return instance;
    }
  }
}
