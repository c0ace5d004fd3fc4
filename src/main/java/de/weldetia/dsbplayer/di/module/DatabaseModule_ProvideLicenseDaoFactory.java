/*
 * Builds a LicenseDao by handing an AppDatabase from its provider to the module's
 * provideLicenseDao. get() performs this lookup on each call. The static proxy calls the module
 * and refuses a null result.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.dao.LicenseDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLicenseDaoFactory implements Factory<LicenseDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideLicenseDaoFactory(DatabaseModule module,
            Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public LicenseDao get() {
        // The database is resolved before the module call, and nothing is kept between calls.
        return proxyProvideLicenseDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvideLicenseDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideLicenseDaoFactory(module, dbProvider);
    }

    public static LicenseDao proxyProvideLicenseDao(DatabaseModule instance, AppDatabase db) {
        // A null LicenseDao from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLicenseDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
