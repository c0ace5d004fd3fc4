/*
 * Builds the ApiService by passing a Retrofit instance, taken from its provider, to the module's
 * provideApiService. get() resolves the Retrofit on every call. The static proxy makes the module
 * call and turns a null result into an exception.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.service.ApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideApiServiceFactory implements Factory<ApiService> {
    private final RemoteModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RemoteModule_ProvideApiServiceFactory(RemoteModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // The Retrofit is obtained before the module is asked for the service, and nothing is kept
        // between calls.
        return proxyProvideApiService(module, retrofitProvider.get());
    }

    public static RemoteModule_ProvideApiServiceFactory create(RemoteModule module,
            Provider<Retrofit> retrofitProvider) {
        return new RemoteModule_ProvideApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService proxyProvideApiService(RemoteModule instance, Retrofit retrofit) {
        // A null ApiService from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
