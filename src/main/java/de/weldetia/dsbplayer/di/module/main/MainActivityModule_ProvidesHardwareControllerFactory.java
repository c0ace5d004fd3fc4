/*
 * Supplies a HardwareController to the injection graph by delegating to
 * MainActivityModule.providesHardwareController with a MainActivity. get asks the activity
 * provider for the activity and hands it, with the module, to the static proxy, which refuses a
 * null result.
 */
package de.weldetia.dsbplayer.di.module.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.global.hardware.HardwareController;
import de.weldetia.dsbplayer.ui.activity.MainActivity;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesHardwareControllerFactory implements Factory<HardwareController> {
  private final MainActivityModule module;

  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvidesHardwareControllerFactory(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HardwareController get() {
    return proxyProvidesHardwareController(module, activityProvider.get());
  }

  public static MainActivityModule_ProvidesHardwareControllerFactory create(MainActivityModule module,
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvidesHardwareControllerFactory(module, activityProvider);
  }

  public static HardwareController proxyProvidesHardwareController(MainActivityModule instance,
      MainActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so injection fails at once rather than passing a null controller on.
    return Preconditions.checkNotNull(instance.providesHardwareController(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
