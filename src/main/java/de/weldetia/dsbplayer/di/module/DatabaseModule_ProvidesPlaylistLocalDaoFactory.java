/*
 * Builds a PlaylistLocalDao from six dependencies and passes them to the module's
 * providesPlaylistLocalDao: the PlaylistDataDao, the local and database layout DAOs, the FilesDao,
 * the ContentLocalDao and SharedPreferences. Each dependency is held as a provider and resolved
 * only inside get(), so this factory can be built before any of them exist. The static proxy
 * performs the module call and rejects null. create is an alternative to the constructor with
 * identical arguments.
 */
package de.weldetia.dsbplayer.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.dao.FilesDao;
import de.weldetia.dsbplayer.data.db.dao.LayoutDao;
import de.weldetia.dsbplayer.data.db.dao.PlaylistDataDao;
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.LayoutLocalDao;
import de.weldetia.dsbplayer.data.db.local_dao.PlaylistLocalDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesPlaylistLocalDaoFactory implements Factory<PlaylistLocalDao> {
    /**
     * The module whose providesPlaylistLocalDao builds the value; get() shares it across calls.
     */
    private final DatabaseModule module;

    private final Provider<PlaylistDataDao> playlistDataDaoProvider;

    private final Provider<LayoutLocalDao> layoutLocalDaoProvider;

    private final Provider<LayoutDao> layoutDaoProvider;

    private final Provider<FilesDao> filesDaoProvider;

    private final Provider<ContentLocalDao> contentLocalDaoProvider;

    private final Provider<SharedPreferences> sharedPrefsProvider;

    /**
     * Stores the providers only. LayoutLocalDao and LayoutDao are separate providers, so both
     * layout types are requested independently.
     */
    public DatabaseModule_ProvidesPlaylistLocalDaoFactory(DatabaseModule module,
            Provider<PlaylistDataDao> playlistDataDaoProvider,
            Provider<LayoutLocalDao> layoutLocalDaoProvider,
            Provider<LayoutDao> layoutDaoProvider, Provider<FilesDao> filesDaoProvider,
            Provider<ContentLocalDao> contentLocalDaoProvider,
            Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.playlistDataDaoProvider = playlistDataDaoProvider;
        this.layoutLocalDaoProvider = layoutLocalDaoProvider;
        this.layoutDaoProvider = layoutDaoProvider;
        this.filesDaoProvider = filesDaoProvider;
        this.contentLocalDaoProvider = contentLocalDaoProvider;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public PlaylistLocalDao get() {
        // Providers are called left to right in the order shown, from the PlaylistDataDao to the
        // SharedPreferences. An exception from any one stops the ones after it and skips the
        // module call. Each call resolves all six again.
        return proxyProvidesPlaylistLocalDao(module, playlistDataDaoProvider.get(), layoutLocalDaoProvider.get(), layoutDaoProvider.get(), filesDaoProvider.get(), contentLocalDaoProvider.get(), sharedPrefsProvider.get());
    }

    public static DatabaseModule_ProvidesPlaylistLocalDaoFactory create(DatabaseModule module,
            Provider<PlaylistDataDao> playlistDataDaoProvider,
            Provider<LayoutLocalDao> layoutLocalDaoProvider,
            Provider<LayoutDao> layoutDaoProvider, Provider<FilesDao> filesDaoProvider,
            Provider<ContentLocalDao> contentLocalDaoProvider,
            Provider<SharedPreferences> sharedPrefsProvider) {
        return new DatabaseModule_ProvidesPlaylistLocalDaoFactory(module, playlistDataDaoProvider, layoutLocalDaoProvider, layoutDaoProvider, filesDaoProvider, contentLocalDaoProvider, sharedPrefsProvider);
    }

    public static PlaylistLocalDao proxyProvidesPlaylistLocalDao(DatabaseModule instance,
            PlaylistDataDao playlistDataDao, LayoutLocalDao layoutLocalDao, LayoutDao layoutDao,
            FilesDao filesDao, ContentLocalDao contentLocalDao, SharedPreferences sharedPrefs) {
        // A null from providesPlaylistLocalDao fails here with a NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(instance.providesPlaylistLocalDao(playlistDataDao, layoutLocalDao, layoutDao, filesDao, contentLocalDao, sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
