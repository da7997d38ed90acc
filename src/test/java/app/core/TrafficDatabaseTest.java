/*
 * Robolectric tests of TrafficDatabase's measure and route tables: insert, query, update and
 * delete through its methods, ID numbering, and upgrading a version-one file that holds only the
 * measure table.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrafficDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Moves to the first row on each call, so one cursor can be read for several columns in turn;
     * an empty cursor makes getString throw.
     */
    private String firstString(Cursor cursor, String column) {
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    @Test
    public void measuresAreStoredFoundAndDeleted() {
        TrafficDatabase database = new TrafficDatabase(context);
        database.insertMeasure("Dago", "-6.88,107.61", "Jl. Dago", "macet");
        database.insertMeasure("Pasteur", "-6.89,107.59", "Jl. Pasteur", "lancar");
        assertEquals(2, database.queryMeasures().getCount());
        // IDs start at 1 in insertion order, so ID 2 is the second measure.
        assertEquals("Pasteur", firstString(database.queryMeasureById("2"), "NAME"));
        assertEquals("Jl. Dago", firstString(database.queryMeasureByName("Dago"), "ADDRESS"));
        // Delete methods report the number of rows removed.
        assertEquals(1, (int) database.deleteMeasure("1"));
        assertEquals(1, database.queryMeasures().getCount());
        // One measure is left, so clearing all removes 1.
        assertEquals(1, (int) database.deleteAllMeasures());
        database.insertMeasure("Cihampelas", "-6.89,107.60", "Jl. Cihampelas", "padat");
        // The new row gets ID 1, not 3, so clearing all measures restarts the numbering.
        assertEquals("1", firstString(database.queryMeasures(), "ID"));
    }

    @Test
    public void routesAreStoredUpdatedAndDeleted() {
        TrafficDatabase database = new TrafficDatabase(context);
        database.insertRoute("Pulang", "_p~iF~ps|U", "sore");
        database.updateRouteColor("1", "#FFFF0000");
        database.updateRouteName("1", "Kantor");
        database.updateRouteNote("1", "pagi");
        // Width is passed and read back as text.
        database.updateRouteWidth("1", "8");
        Cursor route = database.queryRouteById("1");
        assertEquals("Kantor", firstString(route, "NAME"));
        assertEquals("#FFFF0000", firstString(route, "ARGB"));
        assertEquals("pagi", firstString(route, "NOTE"));
        assertEquals("8", firstString(route, "WIDTH"));
        assertEquals(1, (int) database.deleteRoute("1"));
        assertEquals(0, database.queryRoutes().getCount());
    }

    @Test
    public void versionOneDatabaseGainsRouteTable() {
        // Writes a version-1 file under the name TrafficDatabase opens, holding only
        // measure_table; opening TrafficDatabase must then upgrade it so the route insert and
        // count below work.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("Y2Traffic.db"), null);
        old.execSQL("create table measure_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,COORD TEXT,ADDRESS TEXT,NOTE TEXT)");
        old.setVersion(1);
        old.close();
        TrafficDatabase database = new TrafficDatabase(context);
        database.insertRoute("Pulang", "_p~iF~ps|U", "sore");
        assertEquals(1, database.queryRoutes().getCount());
    }
}
