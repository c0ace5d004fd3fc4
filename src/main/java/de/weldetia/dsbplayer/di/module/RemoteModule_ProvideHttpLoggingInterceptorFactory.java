/*
 * Builds an HttpLoggingInterceptor through the module's provideHttpLoggingInterceptor, which needs
 * no other dependencies. get() calls the module each time, and the static proxy turns a null
 * return into an exception.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final RemoteModule module;

    public RemoteModule_ProvideHttpLoggingInterceptorFactory(RemoteModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        // Nothing is cached, so each call asks the module again.
        return proxyProvideHttpLoggingInterceptor(module);
    }

    public static RemoteModule_ProvideHttpLoggingInterceptorFactory create(RemoteModule module) {
        return new RemoteModule_ProvideHttpLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(RemoteModule instance) {
        // A null interceptor from the module fails here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
