/*
 * Builds a LayoutLocalDao from a LayoutDao by calling the module's provideLayoutLocalDao. The
 * LayoutDao comes from a provider at each get() rather than at construction, so building this
 * factory does not resolve it. The static proxy performs the module call and its null check.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.data.db.dao.LayoutDao;
import de.weldetia.dsbplayer.data.db.local_dao.LayoutLocalDao;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLayoutLocalDaoFactory implements Factory<LayoutLocalDao> {
    private final DatabaseModule module;

    private final Provider<LayoutDao> layoutDaoProvider;

    public DatabaseModule_ProvideLayoutLocalDaoFactory(DatabaseModule module,
            Provider<LayoutDao> layoutDaoProvider) {
        this.module = module;
        this.layoutDaoProvider = layoutDaoProvider;
    }

    @Override
    public LayoutLocalDao get() {
        // The LayoutDao is resolved first; if its provider throws, the module method is never
        // called.
        return proxyProvideLayoutLocalDao(module, layoutDaoProvider.get());
    }

    public static DatabaseModule_ProvideLayoutLocalDaoFactory create(DatabaseModule module,
            Provider<LayoutDao> layoutDaoProvider) {
        return new DatabaseModule_ProvideLayoutLocalDaoFactory(module, layoutDaoProvider);
    }

    public static LayoutLocalDao proxyProvideLayoutLocalDao(DatabaseModule instance,
            LayoutDao layoutDao) {
        // A null return from the module is rejected here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideLayoutLocalDao(layoutDao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
