/*
 * Supplies an AlarmReceiver with its shared preferences, alarm local DAO and content DAO by
 * writing them straight into its fields, as a Dagger MembersInjector. The three providers are kept
 * from construction. injectMembers pulls one value from each, in the order preferences, alarm DAO,
 * content DAO, and hands each value to a static setter that can also be called on its own.
 */
package de.weldetia.dsbplayer.service;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import de.weldetia.dsbplayer.data.db.dao.ContentDao;
import de.weldetia.dsbplayer.data.db.local_dao.AlarmLocalDao;

import javax.inject.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AlarmLocalDao> alarmLocalDaoProvider;

  private final Provider<ContentDao> contentDaoProvider;

  public AlarmReceiver_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AlarmLocalDao> alarmLocalDaoProvider, Provider<ContentDao> contentDaoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.alarmLocalDaoProvider = alarmLocalDaoProvider;
    this.contentDaoProvider = contentDaoProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AlarmLocalDao> alarmLocalDaoProvider, Provider<ContentDao> contentDaoProvider) {
    return new AlarmReceiver_MembersInjector(sharedPreferencesProvider, alarmLocalDaoProvider, contentDaoProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // If a provider throws, the fields assigned before it stay set and the later ones are left
    // untouched; values, null included, are stored without any check.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAlarmLocalDao(instance, alarmLocalDaoProvider.get());
    injectContentDao(instance, contentDaoProvider.get());
  }

  public static void injectSharedPreferences(AlarmReceiver instance,
      SharedPreferences sharedPreferences) {
    // The field is assigned directly, so it must be visible from this package.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectAlarmLocalDao(AlarmReceiver instance, AlarmLocalDao alarmLocalDao) {
    instance.alarmLocalDao = alarmLocalDao;
  }

  public static void injectContentDao(AlarmReceiver instance, ContentDao contentDao) {
    instance.contentDao = contentDao;
  }
}
