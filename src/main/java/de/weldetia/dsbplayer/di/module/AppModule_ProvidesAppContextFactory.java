/*
 * Exposes the application object as a Context binding. get() fetches the App from its provider and
 * passes it to AppModule.providesAppContext through the static proxy.
 */
package de.weldetia.dsbplayer.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.global.App;

import javax.inject.Provider;

public final class AppModule_ProvidesAppContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppModule_ProvidesAppContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return proxyProvidesAppContext(module, appProvider.get());
  }

  public static AppModule_ProvidesAppContextFactory create(AppModule module,
      Provider<App> appProvider) {
    return new AppModule_ProvidesAppContextFactory(module, appProvider);
  }

  public static Context proxyProvidesAppContext(AppModule instance, App app) {
    // A null from providesAppContext becomes a NullPointerException with this message instead of
    // being handed to dependents.
    return Preconditions.checkNotNull(instance.providesAppContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
