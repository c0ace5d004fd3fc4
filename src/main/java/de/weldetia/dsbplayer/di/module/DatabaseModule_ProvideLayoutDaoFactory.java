/*
 * Builds a LayoutDao by passing an AppDatabase, taken from its provider, to the module's
 * provideLayoutDao. get() repeats the lookup on every call. The static proxy makes the module call
 * and turns a null result into an exception.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.dao.LayoutDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLayoutDaoFactory implements Factory<LayoutDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideLayoutDaoFactory(DatabaseModule module,
            Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public LayoutDao get() {
        // The AppDatabase is fetched from its provider before the module method runs, and each
        // call fetches it again.
        return proxyProvideLayoutDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvideLayoutDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideLayoutDaoFactory(module, dbProvider);
    }

    public static LayoutDao proxyProvideLayoutDao(DatabaseModule instance, AppDatabase db) {
        // A null from provideLayoutDao throws a NullPointerException with this message instead of
        // returning null.
        return Preconditions.checkNotNull(instance.provideLayoutDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
