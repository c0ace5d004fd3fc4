/*
 * Builds the AppDatabase by passing the Application from its provider to the module's
 * provideDatabase. get() fetches the Application on every call, and the static proxy checks that
 * the module returned a value.
 */
package de.weldetia.dsbplayer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.AppDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
    private final DatabaseModule module;

    private final Provider<Application> applicationProvider;

    public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        // This class holds no database instance, so each get() reaches provideDatabase again.
        return proxyProvideDatabase(module, applicationProvider.get());
    }

    public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
            Provider<Application> applicationProvider) {
        return new DatabaseModule_ProvideDatabaseFactory(module, applicationProvider);
    }

    public static AppDatabase proxyProvideDatabase(DatabaseModule instance,
            Application application) {
        // A null from the module ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
