/*
 * Lets UpdateService instances be injected through dagger.android by registering an injector
 * factory for that class.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.service.UpdateService;

@dagger.Module(subcomponents = ServiceModule_ProvideUpdateService.UpdateServiceSubcomponent.class)
public abstract class ServiceModule_ProvideUpdateService {
  private ServiceModule_ProvideUpdateService() {
  }

  /**
   * The subcomponent builder is stored under the UpdateService class key, so the injector lookup
   * for that service finds it and builds a subcomponent to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(UpdateService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface UpdateServiceSubcomponent extends AndroidInjector<UpdateService> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<UpdateService> {
    }
  }
}
