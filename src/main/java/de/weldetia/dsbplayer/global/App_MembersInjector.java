/*
 * Fills the injected fields of App: three DispatchingAndroidInjector instances for activities,
 * services and broadcast receivers, the SharedPreferences and the AlarmLocalDao. Each dependency
 * arrives as a Provider held from construction. injectMembers calls each provider's get and hands
 * the result to a static setter that assigns the field directly. Because the setters are static, a
 * caller can also set a single field without a full injector.
 */
package de.weldetia.dsbplayer.global;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Providers are stored instead of values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>>
      broadcastReceiverInjectorProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<AlarmLocalDao> alarmLocalDaoProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<AlarmLocalDao> alarmLocalDaoProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.alarmLocalDaoProvider = alarmLocalDaoProvider;
  }

  /**
   * create and the constructor take the five providers in the same order and return the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<AlarmLocalDao> alarmLocalDaoProvider) {
    return new App_MembersInjector(activityInjectorProvider, serviceInjectorProvider, broadcastReceiverInjectorProvider, sharedPrefsProvider, alarmLocalDaoProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each provider is read once per injectMembers call. The fields are assigned in this order:
    // activity, service, broadcast receiver, shared preferences, DAO.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectAlarmLocalDao(instance, alarmLocalDaoProvider.get());
  }

  /**
   * The static setters write straight into App's fields, so those fields have to be reachable from
   * this package.
   */
  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(App instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectBroadcastReceiverInjector(App instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectSharedPrefs(App instance, SharedPreferences sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectAlarmLocalDao(App instance, AlarmLocalDao alarmLocalDao) {
    instance.alarmLocalDao = alarmLocalDao;
  }
}
