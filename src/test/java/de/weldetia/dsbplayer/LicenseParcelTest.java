package de.weldetia.dsbplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Application;
import android.os.Parcel;
import de.weldetia.dsbplayer.data.models.db.License;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A license identifier goes through an Android Parcel (@Parcelize) unchanged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseParcelTest {

    @Test
    public void licenseSurvivesParcel() {
        License license = new License("4F2A-77C1", true);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(license, 0);
        parcel.setDataPosition(0);
        License back = parcel.readParcelable(License.class.getClassLoader());
        parcel.recycle();
        assertEquals(license, back);
        assertNotSame(license, back);
    }

    @Test
    public void newLicensesGetDistinctIds() {
        assertNotEquals(new License().getId(), new License().getId());
    }
}
