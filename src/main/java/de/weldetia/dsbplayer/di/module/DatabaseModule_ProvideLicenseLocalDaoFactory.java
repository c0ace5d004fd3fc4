/*
 * Builds a LicenseLocalDao from two inputs, a LicenseDao and a SharedPreferences instance, both
 * taken from providers, by calling the module's provideLicenseLocalDao. Neither provider is
 * touched until get() runs, and each call resolves both again. The static proxy makes the module
 * call and applies the null check, so it can also be called with instances already in hand.
 */
package de.weldetia.dsbplayer.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.dao.LicenseDao;
import de.weldetia.dsbplayer.data.db.local_dao.LicenseLocalDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLicenseLocalDaoFactory implements Factory<LicenseLocalDao> {
    private final DatabaseModule module;

    private final Provider<LicenseDao> licenseDaoProvider;

    private final Provider<SharedPreferences> sharedPrefsProvider;

    public DatabaseModule_ProvideLicenseLocalDaoFactory(DatabaseModule module,
            Provider<LicenseDao> licenseDaoProvider,
            Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.licenseDaoProvider = licenseDaoProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public LicenseLocalDao get() {
        // Argument evaluation is left to right: the LicenseDao is obtained before the
        // SharedPreferences. If the first provider throws, the second is never asked.
        return proxyProvideLicenseLocalDao(module, licenseDaoProvider.get(), sharedPrefsProvider.get());
    }

    public static DatabaseModule_ProvideLicenseLocalDaoFactory create(DatabaseModule module,
            Provider<LicenseDao> licenseDaoProvider,
            Provider<SharedPreferences> sharedPrefsProvider) {
        return new DatabaseModule_ProvideLicenseLocalDaoFactory(module, licenseDaoProvider, sharedPrefsProvider);
    }

    public static LicenseLocalDao proxyProvideLicenseLocalDao(DatabaseModule instance,
            LicenseDao licenseDao, SharedPreferences sharedPrefs) {
        // A null from the module fails here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideLicenseLocalDao(licenseDao, sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
