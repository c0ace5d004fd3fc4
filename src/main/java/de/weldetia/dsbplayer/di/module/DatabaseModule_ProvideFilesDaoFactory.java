/*
 * Builds a FilesDao by taking an AppDatabase from its provider and passing it to the module's
 * provideFilesDao. get() does the lookup each time it is called. The static proxy is where the
 * module call and its null check happen.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.AppDatabase;
import de.weldetia.dsbplayer.data.db.dao.FilesDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideFilesDaoFactory implements Factory<FilesDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> dbProvider;

    public DatabaseModule_ProvideFilesDaoFactory(DatabaseModule module,
            Provider<AppDatabase> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public FilesDao get() {
        // The database is resolved first, then the module is asked for the DAO; nothing is cached
        // between calls.
        return proxyProvideFilesDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvideFilesDaoFactory create(DatabaseModule module,
            Provider<AppDatabase> dbProvider) {
        return new DatabaseModule_ProvideFilesDaoFactory(module, dbProvider);
    }

    public static FilesDao proxyProvideFilesDao(DatabaseModule instance, AppDatabase db) {
        // A null DAO from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideFilesDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
