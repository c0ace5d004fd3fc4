/*
 * Builds a ContentLocalDao by taking a ContentDao and a FilesDao from their providers and passing
 * both to the module's provideContentLocalDao. get() fetches the values on every call. The static
 * proxy makes the module call and checks for null, so it also works with instances already in
 * hand.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.dao.ContentDao;
import de.weldetia.dsbplayer.data.db.dao.FilesDao;
import de.weldetia.dsbplayer.data.db.local_dao.ContentLocalDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideContentLocalDaoFactory implements Factory<ContentLocalDao> {
    private final DatabaseModule module;

    private final Provider<ContentDao> contentDaoProvider;

    private final Provider<FilesDao> filesDaoProvider;

    public DatabaseModule_ProvideContentLocalDaoFactory(DatabaseModule module,
            Provider<ContentDao> contentDaoProvider, Provider<FilesDao> filesDaoProvider) {
        this.module = module;
        this.contentDaoProvider = contentDaoProvider;
        this.filesDaoProvider = filesDaoProvider;
    }

    @Override
    public ContentLocalDao get() {
        // Arguments are evaluated left to right, so the ContentDao is resolved before the
        // FilesDao. Nothing is cached here, so each call goes back to the module.
        return proxyProvideContentLocalDao(module, contentDaoProvider.get(), filesDaoProvider.get());
    }

    public static DatabaseModule_ProvideContentLocalDaoFactory create(DatabaseModule module,
            Provider<ContentDao> contentDaoProvider, Provider<FilesDao> filesDaoProvider) {
        return new DatabaseModule_ProvideContentLocalDaoFactory(module, contentDaoProvider, filesDaoProvider);
    }

    public static ContentLocalDao proxyProvideContentLocalDao(DatabaseModule instance,
            ContentDao contentDao, FilesDao filesDao) {
        // A null from the module becomes a NullPointerException carrying this message, so a
        // consumer is never handed null.
        return Preconditions.checkNotNull(instance.provideContentLocalDao(contentDao, filesDao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
