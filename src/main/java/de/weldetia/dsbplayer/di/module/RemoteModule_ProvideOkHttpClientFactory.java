/*
 * Builds an OkHttpClient by taking an HttpLoggingInterceptor from its provider and passing it to
 * the module's provideOkHttpClient. get() resolves the interceptor on every call. The static proxy
 * performs the module call and its null check.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final RemoteModule module;

    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public RemoteModule_ProvideOkHttpClientFactory(RemoteModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        this.module = module;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is resolved before the module runs; if its provider throws, no client is
        // built.
        return proxyProvideOkHttpClient(module, httpLoggingInterceptorProvider.get());
    }

    public static RemoteModule_ProvideOkHttpClientFactory create(RemoteModule module,
            Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new RemoteModule_ProvideOkHttpClientFactory(module, httpLoggingInterceptorProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(RemoteModule instance,
            HttpLoggingInterceptor httpLoggingInterceptor) {
        // A null OkHttpClient from the module becomes a NullPointerException with this message,
        // not a null client for the consumer.
        return Preconditions.checkNotNull(instance.provideOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
