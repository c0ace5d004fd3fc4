/*
 * Lets AlarmReceiver instances be injected through dagger.android by registering an injector
 * factory for that class.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.service.AlarmReceiver;

@dagger.Module(subcomponents = ServiceModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent.class)
public abstract class ServiceModule_ProvideAlarmReceiver {
  private ServiceModule_ProvideAlarmReceiver() {
  }

  /**
   * The subcomponent builder becomes the factory stored under the AlarmReceiver class key, which
   * is where dagger.android looks it up when the receiver asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(AlarmReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AlarmReceiverSubcomponent.Builder builder);

  @Subcomponent
  public interface AlarmReceiverSubcomponent extends AndroidInjector<AlarmReceiver> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<AlarmReceiver> {
    }
  }
}
