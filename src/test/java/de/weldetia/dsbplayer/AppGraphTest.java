/*
 * Uses Robolectric to check that the graph the running App builds reaches every component. That
 * covers the App's own fields, the two activities, the update service, the alarm receiver, the
 * fragments under each activity's injector and the view models from the factory. injected checks
 * each injection: it walks a class and its superclasses by reflection, asserts that every @Inject
 * field is non-null and returns how many there are.
 */
package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import dagger.android.AndroidInjector;
import de.weldetia.dsbplayer.data.viewmodel.LicenseViewModel;
import de.weldetia.dsbplayer.data.viewmodel.ParentLayoutViewModel;
import de.weldetia.dsbplayer.data.viewmodel.PlayerViewModel;
import de.weldetia.dsbplayer.data.viewmodel.SystemInfoViewModel;
import de.weldetia.dsbplayer.global.App;
import de.weldetia.dsbplayer.service.AlarmReceiver;
import de.weldetia.dsbplayer.service.UpdateService;
import de.weldetia.dsbplayer.ui.activity.MainActivity;
import de.weldetia.dsbplayer.ui.activity.MenuActivity;
import de.weldetia.dsbplayer.ui.dialog.PinDialogFragment;
import de.weldetia.dsbplayer.ui.fragment.DailyRestartFragment;
import de.weldetia.dsbplayer.ui.fragment.HelpFragment;
import de.weldetia.dsbplayer.ui.fragment.LoadingFragment;
import de.weldetia.dsbplayer.ui.fragment.NoContentFragment;
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment;
import de.weldetia.dsbplayer.ui.fragment.PinEditFragment;
import de.weldetia.dsbplayer.ui.fragment.ProxySettingsListFragment;
import de.weldetia.dsbplayer.ui.fragment.SettingsListFragment;
import de.weldetia.dsbplayer.ui.fragment.SystemInfoFragment;
import de.weldetia.dsbplayer.ui.fragment.debug.DebugFragment;
import de.weldetia.dsbplayer.ui.fragment.license.CurrentLicenseListFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseEditFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseListFragment;
import de.weldetia.dsbplayer.ui.fragment.license.LicenseMenuListFragment;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import javax.inject.Inject;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Dagger graph App.onCreate builds injects every component the app declares. */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    @Test
    public void appGraphInjectsEveryComponent() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The App hierarchy has five @Inject fields, matching the five that App_MembersInjector
        // sets, so adding an injected field changes this count.
        assertEquals(5, injected(app));
        // The pin preference holds 0000 after the graph is built.
        assertEquals("0000", app.getSharedPrefs().getString("pin", null));

        MainActivity main = new MainActivity();
        // Activities are created with new and injected directly, without any Android lifecycle, so
        // only field injection is checked.
        app.activityInjector().inject(main);
        assertTrue(injected(main) > 0);
        MenuActivity menu = new MenuActivity();
        app.activityInjector().inject(menu);
        assertTrue(injected(menu) > 0);
        assertTrue(inject(new UpdateService(), app.serviceInjector()) > 0);
        assertTrue(inject(new AlarmReceiver(), app.broadcastReceiverInjector()) > 0);

        // Fragments the main activity hosts go through its injector, and the menu fragments
        // through the menu activity's injector. If an injector has no entry for a fragment class,
        // inject throws.
        for (Class<? extends Fragment> f : List.of(ParentLayoutFragment.class, LoadingFragment.class,
                NoContentFragment.class, DebugFragment.class, PinDialogFragment.class))
            inject(create(f), main.mAndroidInjector);
        for (Class<? extends Fragment> f : List.of(CurrentLicenseListFragment.class, LicenseListFragment.class,
                LicenseEditFragment.class, DailyRestartFragment.class, HelpFragment.class, PinEditFragment.class,
                LicenseMenuListFragment.class, SettingsListFragment.class, SystemInfoFragment.class,
                ProxySettingsListFragment.class))
            inject(create(f), menu.mAndroidInjector);

        for (Class<? extends ViewModel> vm : List.of(ParentLayoutViewModel.class, SystemInfoViewModel.class,
                LicenseViewModel.class, PlayerViewModel.class)) {
            // Each view model comes from the map-backed ViewModelFactory that MainActivity
            // received; isInstance checks that the map entry yields that class.
            ViewModel model = main.viewModelFactory.create(vm);
            assertTrue(vm.isInstance(model));
            injected(model);
            // Models that registered on the default EventBus when created are unregistered here,
            // so they do not stay on the shared bus.
            if (EventBus.getDefault().isRegistered(model)) EventBus.getDefault().unregister(model);
        }
    }

    /** Injects as AndroidInjection does (throws if the graph has no injector for the class). */
    private static <T> int inject(T component, AndroidInjector<? super T> injector) throws Exception {
        injector.inject(component);
        return injected(component);
    }

    private static <T> T create(Class<T> type) throws Exception {
        Constructor<T> c = type.getDeclaredConstructor();
        // setAccessible lets fragments whose no-argument constructor is not public be created.
        c.setAccessible(true);
        return c.newInstance();
    }

    /** Asserts every @Inject field of the object and its superclasses is set; returns their number. */
    private static int injected(Object o) throws Exception {
        int fields = 0;
        // The loop stops at Object, so inherited @Inject fields of base activities and fragments
        // are counted as well.
        for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(Inject.class)) {
                    f.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + f.getName(), f.get(o));
                    fields++;
                }
        return fields;
    }
}
