package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// SQLiteOpenHelper untuk mengelola database 'Y2Traffic.db'.
public class TrafficDatabase extends SQLiteOpenHelper {

    // Konstruktor yang akan dipanggil untuk membuat instance database.
    public TrafficDatabase(Context context) {
        // Raising the version to 2 triggers onUpgrade on existing installs. Fresh installs get
        // onCreate with both tables.
        super(context, "Y2Traffic.db", null, 2); // Nama database dan versi
    }

    // Method ini akan dipanggil jika database belum ada dan harus dibuat.
    @Override
    public void onCreate(SQLiteDatabase database) {
        // Membuat tabel pertama untuk data pengukuran (measure_table).
        database.execSQL("create table measure_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,COORD TEXT,ADDRESS TEXT,NOTE TEXT)");
        // Membuat tabel kedua untuk data rute (route_table).
        database.execSQL("create table route_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,COORD TEXT,NOTE TEXT,ARGB TEXT,WIDTH TEXT)");
    }

    // Method ini akan dipanggil jika versi database diubah untuk melakukan upgrade skema.
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Jika upgrade dari versi 1, maka tambahkan tabel rute.
        if (oldVersion == 1) {
            // This must stay identical to the route_table statement in onCreate so upgraded and
            // fresh databases match.
            database.execSQL("create table route_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,COORD TEXT,NOTE TEXT,ARGB TEXT,WIDTH TEXT)");
        }
    }

    // Method untuk memasukkan data pengukuran baru ke tabel.
    public boolean insertMeasure(String name, String coord, String address, String note) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("COORD", coord);
        contentValues.put("ADDRESS", address);
        contentValues.put("NOTE", note);
        // SQLite insert returns -1 on failure, which becomes false.
        return writableDatabase.insert("measure_table", null, contentValues) != -1;
    }

    // Method untuk memasukkan data rute baru ke tabel.
    public boolean insertRoute(String name, String coord, String note) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        contentValues.put("COORD", coord);
        contentValues.put("NOTE", note);
        // ARGB and WIDTH are left NULL here, and only the updateRoute* methods set them.
        return writableDatabase.insert("route_table", null, contentValues) != -1;
    }

    // Method untuk menghapus semua data pengukuran.
    public Integer deleteAllMeasures() {
        // Clearing the SQLITE_SEQUENCE entry makes the next inserted measure start again at ID 1.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Mereset auto-increment untuk tabel pengukuran.
        writableDatabase.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'measure_table'");
        // Menghapus semua baris dari tabel pengukuran.
        return writableDatabase.delete("measure_table", null, null);
    }

    // Method untuk memperbarui warna dari sebuah rute berdasarkan ID-nya.
    public boolean updateRouteColor(String id, String argb) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ARGB", argb);
        // Melakukan update pada baris di route_table di mana ID-nya cocok.
        writableDatabase.update("route_table", contentValues, "ID = ?", new String[]{id});
        // This returns true even when no row has that ID.
        return true;
    }

    // Method untuk memperbarui nama dari sebuah rute berdasarkan ID-nya.
    public boolean updateRouteName(String id, String name) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", name);
        // Melakukan update pada baris di route_table di mana ID-nya cocok.
        writableDatabase.update("route_table", contentValues, "ID = ?", new String[]{id});
        return true;
    }

    // Method untuk memperbarui notes dari sebuah rute berdasarkan ID-nya.
    public boolean updateRouteNote(String id, String note) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("NOTE", note);
        // Melakukan update pada baris di route_table di mana ID-nya cocok.
        writableDatabase.update("route_table", contentValues, "ID = ?", new String[]{id});
        return true;
    }

    // Method untuk memperbarui lebar dari sebuah rute berdasarkan ID-nya.
    public boolean updateRouteWidth(String id, String width) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("WIDTH", width);
        // Melakukan update pada baris di route_table di mana ID-nya cocok.
        writableDatabase.update("route_table", contentValues, "ID = ?", new String[]{id});
        return true;
    }

    // Method untuk menghapus data pengukuran berdasarkan ID.
    public Integer deleteMeasure(String id) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return writableDatabase.delete("measure_table", "ID = ?", new String[]{id});
    }

    // Method untuk menghapus data rute berdasarkan ID.
    public Integer deleteRoute(String id) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return writableDatabase.delete("route_table", "ID = ?", new String[]{id});
    }

    // Method untuk mengambil semua data pengukuran.
    public Cursor queryMeasures() {
        // Cursors returned by these queries belong to the caller, who must close them. There is no
        // ORDER BY, so row order is not guaranteed.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return writableDatabase.rawQuery("select * from measure_table", null);
    }

    // Method untuk mengambil semua data rute.
    public Cursor queryRoutes() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return writableDatabase.rawQuery("select * from route_table", null);
    }

    // Method untuk mengambil data pengukuran berdasarkan ID.
    public Cursor queryMeasureById(String id) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // SQLite column names ignore case, so "id" matches the ID column.
        return writableDatabase.rawQuery("select * from measure_table where id = ?", new String[]{id});
    }

    // Method untuk mengambil data pengukuran berdasarkan nama.
    public Cursor queryMeasureByName(String name) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return writableDatabase.rawQuery("select * from measure_table where name = ?", new String[]{name});
    }

    // Method untuk mengambil data rute berdasarkan ID.
    public Cursor queryRouteById(String id) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        return writableDatabase.rawQuery("select * from route_table where id = ?", new String[]{id});
    }
}
