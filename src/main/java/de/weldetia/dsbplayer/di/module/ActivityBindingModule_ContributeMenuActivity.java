/*
 * Sets up injection for MenuActivity. A subcomponent scoped to the activity installs
 * MenuActivityModule and MenuActivityFragmentModule. Its Builder is entered into the
 * injector-factory map under the MenuActivity class key, which is where an AndroidInjector lookup
 * for that activity finds it.
 */
package de.weldetia.dsbplayer.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.weldetia.dsbplayer.di.module.menu.MenuActivityFragmentModule;
import de.weldetia.dsbplayer.di.module.menu.MenuActivityModule;
import de.weldetia.dsbplayer.di.scope.ActivityScope;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;

/**
 * Module which contains the subcomponent for {@link MenuActivity} and binds its injector factory into the DI map.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ContributeMenuActivity.MenuActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeMenuActivity
{
    /**
     * The private constructor blocks instantiation and outside subclassing; the class exists only
     * for its annotations.
     */
    private ActivityBindingModule_ContributeMenuActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MenuActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuActivitySubcomponent.Builder builder);

    /**
     * ActivityScope ties scoped bindings to one subcomponent instance, so they are not shared
     * across separate injections.
     */
    @Subcomponent(modules = {
            MenuActivityModule.class,
            MenuActivityFragmentModule.class,
    })
    @ActivityScope
    public interface MenuActivitySubcomponent extends AndroidInjector<MenuActivity>
    {
        // The map binding exposes this builder, so it must extend AndroidInjector.Builder for
        // MenuActivity to count as an AndroidInjector.Factory.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MenuActivity> {}
    }
}
