/*
 * Supplies a HardwareController to the injection graph by delegating to
 * MenuActivityModule.providesHardwareController with a MenuActivity. get asks the activity
 * provider for the activity and hands it, with the module, to the static proxy, which refuses a
 * null result.
 */
package de.weldetia.dsbplayer.di.module.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbplayer.global.hardware.HardwareController;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;

import javax.inject.Provider;

public final class MenuActivityModule_ProvidesHardwareControllerFactory implements Factory<HardwareController> {
  private final MenuActivityModule module;

  private final Provider<MenuActivity> activityProvider;

  public MenuActivityModule_ProvidesHardwareControllerFactory(MenuActivityModule module,
      Provider<MenuActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HardwareController get() {
    return proxyProvidesHardwareController(module, activityProvider.get());
  }

  public static MenuActivityModule_ProvidesHardwareControllerFactory create(MenuActivityModule module,
      Provider<MenuActivity> activityProvider) {
    return new MenuActivityModule_ProvidesHardwareControllerFactory(module, activityProvider);
  }

  public static HardwareController proxyProvidesHardwareController(MenuActivityModule instance,
      MenuActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so injection fails at once instead of handing a null controller on.
    return Preconditions.checkNotNull(instance.providesHardwareController(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
