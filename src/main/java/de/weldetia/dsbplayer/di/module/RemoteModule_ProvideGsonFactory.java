/*
 * Builds a Gson through the module's provideGson, which takes no arguments. Each get() calls the
 * module again, and the static proxy rejects a null result.
 */
package de.weldetia.dsbplayer.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteModule_ProvideGsonFactory implements Factory<Gson> {
    private final RemoteModule module;

    public RemoteModule_ProvideGsonFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return proxyProvideGson(module);
    }

    public static RemoteModule_ProvideGsonFactory create(RemoteModule module) {
        return new RemoteModule_ProvideGsonFactory(module);
    }

    public static Gson proxyProvideGson(RemoteModule instance) {
        // A null from provideGson throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
