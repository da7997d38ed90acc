/*
 * Robolectric tests for GeoUtils: polyline decoding, six-decimal rounding, the permission check
 * and provider preference of the last known location, and turning Arabic-script digits into Latin
 * ones.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeoUtilsTest {
    @Test
    public void decodePolylineGivesEachPoint() {
        // Points are expected in encoded order, compared as exact LatLngs.
        List points = GeoUtils.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        assertEquals(3, points.size());
        assertEquals(new LatLng(38.5, -120.2), points.get(0));
        assertEquals(new LatLng(40.7, -120.95), points.get(1));
        assertEquals(new LatLng(43.252, -126.453), points.get(2));
    }

    @Test
    public void roundCoordinateKeepsSixDecimals() {
        // Delta 0 demands exact doubles; 107.6098105 must come out as 107.609811, so a 5 in the
        // seventh decimal rounds up here.
        assertEquals(-6.914744, GeoUtils.roundCoordinate(-6.9147444), 0);
        assertEquals(107.609811, GeoUtils.roundCoordinate(107.6098105), 0);
    }

    @Test
    public void lastKnownLocationNeedsPermissionAndPrefersGps() {
        Application application = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        Location passive = new Location(LocationManager.PASSIVE_PROVIDER);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        shadowOf(manager).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, passive);
        // A passive fix already exists, yet without a location permission the result is null.
        assertNull(GeoUtils.getLastKnownLocation(application));
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // After the grant the passive fix, the only one set, comes back as the same object.
        assertSame(passive, GeoUtils.getLastKnownLocation(application));
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        // With both GPS and passive fixes set, GPS wins.
        assertSame(gps, GeoUtils.getLastKnownLocation(application));
    }

    @Test
    public void normalizeDigitsGivesLatinDigits() {
        // Arabic-Indic digits and the Arabic decimal separator map to Latin digits and a dot,
        // leaving other text as is.
        assertEquals("107.61 km", GeoUtils.normalizeDigits("\u0661\u0660\u0667\u066B\u0666\u0661 km"));
        assertEquals("2024", GeoUtils.normalizeDigits("\u06F2\u06F0\u06F2\u06F4"));
    }
}
