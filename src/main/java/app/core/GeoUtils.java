package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

// Kelas utility ini berisi fungsi-fungsi pembantu untuk operasi geografis.
public abstract class GeoUtils {

    /**
     * Fungsi Decode Polyline (Implementasi Algoritma Google).
     * Mengubah string polyline (teks terenkode) menjadi daftar koordinat LatLng.
     * @param polyline String polyline terenkode.
     * @return Daftar koordinat LatLng.
     */
    public static List decodePolyline(String polyline) {
        // This is the standard encoded-polyline format. An empty string gives an empty list, and a
        // string cut mid-value throws StringIndexOutOfBoundsException.
        int len = polyline.length();
        List poly = new ArrayList();
        int index = 0, lat = 0, lng = 0;

        // Each step reads one latitude chunk and then one longitude chunk. Both are deltas added
        // to the running lat and lng.
        while (index < len) {
            // Ekstrak bagian data latitude
            int shift = 0, result = 0;
            int b;
            do {
                // Each char carries 5 data bits after subtracting 63. A value of 32 or more means
                // the 0x20 continuation bit is set and more chunks follow.
                b = polyline.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 32);
            // Zigzag sign decoding: an odd result is negative. For example, 3 gives ~1 = -2 and 4
            // gives 2.
            lat += ((result & 1) != 0 ? ~(result >> 1) : result >> 1);

            // Ekstrak bagian data longitude
            shift = 0;
            result = 0;
            do {
                b = polyline.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 32);
            lng += ((result & 1) != 0 ? ~(result >> 1) : result >> 1);

            // Konversi ke format standar dan buat objek LatLng
            LatLng p = new LatLng(lat / 1e5, lng / 1e5);
            // The integers are in units of 1e-5 degrees, so 691474 becomes 6.91474.
            poly.add(p);
        }
        return poly;
    }

    /**
     * Membulatkan koordinat ke 6 digit desimal (presisi ~10cm).
     * @param val Nilai latitude atau longitude.
     * @return Nilai yang sudah dibulatkan.
     */
    public static double roundCoordinate(double val) {
        // Math.round rounds halves toward positive infinity, for example -6.9147443 becomes
        // -6.914744.
        return Math.round(val * 1e6) / 1e6;
    }

    /**
     * Mengambil lokasi terakhir yang diketahui oleh GPS atau provider pasif.
     */
    public static Location getLastKnownLocation(Context context) {
        // This returns null when permission is missing, when there is no LocationManager, or when
        // neither provider has a fix.
        LocationManager lm;
        
        // Tanpa izin lokasi, tidak ada lokasi yang diambil.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        else
            return null; // Kembalikan null jika tidak ada izin

        if (lm != null) {
            Location locGps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (locGps != null) {
                return locGps;
            } else {
                // The GPS fix is preferred, and the passive provider is used only when GPS has
                // none.
                return lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
        } else {
            return null;
        }
    }

    /**
     * Menormalkan string angka dengan mengubah angka Arab/Persia menjadi angka Latin.
     * @param source String yang mungkin mengandung angka non-Latin.
     * @return String dengan angka-angka Latin.
     */
    public static String normalizeDigits(String source) {
        // The output has the same length as the input, since each char maps to exactly one char.
        char[] normalizedChars = new char[source.length()];
        for (int index = 0; index < source.length(); index++) {
            char digitChar = source.charAt(index);
            // Angka Arab (U+0660 - U+0669)
            if (digitChar >= 1632 && digitChar <= 1641) {
                // 1632 - 1584 = 48, which is '0'. For example, U+0663 (1635) becomes '3'. The
                // Persian range uses 1776 - 1728 = 48 the same way.
                normalizedChars[index] = (char) (digitChar - 1584); // Konversi ke '0'-'9'
                // Angka Persia (U+06F0 - U+06F9)
            } else if (digitChar >= 1776 && digitChar <= 1785) {
                normalizedChars[index] = (char) (digitChar - 1728); // Konversi ke '0'-'9'
            } else {
                normalizedChars[index] = digitChar;
            }
        }
        // Ganti juga pemisah desimal Arab (U+066B) dengan titik
        return new String(normalizedChars).replace("\u066B", ".");
    }
}
