/*
 * Sets up injection for MainActivity. A subcomponent scoped to the activity installs
 * MainActivityModule and MainActivityFragmentModule. Its Builder is entered into the
 * injector-factory map under the MainActivity class key, which is where an AndroidInjector lookup
 * for that activity finds it.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.module.main.MainActivityFragmentModule;
import de.weldetia.dsbplayer.di.module.main.MainActivityModule;
import de.weldetia.dsbplayer.di.scope.ActivityScope;
import de.weldetia.dsbplayer.ui.activity.MainActivity;

/**
 * Module which contains the subcomponent for {@link MainActivity} and binds its injector factory into the DI map.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeMainActivity
{
    /**
     * The private constructor blocks instantiation and outside subclassing; the class exists only
     * for its annotations.
     */
    private ActivityBindingModule_ContributeMainActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

    /**
     * ActivityScope ties scoped bindings to one subcomponent instance, so they are not shared
     * across separate injections.
     */
    @Subcomponent(modules = {
            MainActivityModule.class,
            MainActivityFragmentModule.class,
    })
    @ActivityScope
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>
    {
        // The map binding exposes this builder, so it must extend AndroidInjector.Builder for
        // MainActivity to count as an AndroidInjector.Factory.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}
