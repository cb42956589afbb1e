/*
 * Keeps the app's local data in one SQLite database and offers a flat set of add, get, count,
 * update and delete methods, grouped by table. Most methods open the database through the helper,
 * run one statement or query, and copy rows into HashMaps keyed by the column-name constants plus
 * "id". The info, info_dua, limit, speed and update-time tables are used as single-row settings,
 * read and written at id 1. The other tables hold lists. Banner and video rows carry a 1-based
 * position, which the add, move and delete methods keep in order, plus a dd-MM-yyyy start and end
 * date that the display queries compare with today.
 */
package com.oblatra.waktusolattv.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * One instance manages the whole database file. The SQLiteOpenHelper base opens or creates it
 * lazily on the first getReadableDatabase or getWritableDatabase call, and runs onCreate or
 * onUpgrade at that moment.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 9;
    // Database Name
    private static final String DATABASE_NAME = "waktusolattv_app";

    // Table names
    private static final String TABLE_PREMIUM = "table_premium";
    private static final String TABLE_INFO = "info_log";
    private static final String TABLE_INFO_DUA = "info_log_dua";
    /**
     * List table with one text per row. getAllAnimals returns every row, and getAllRunning returns
     * only the first.
     */
    private static final String TABLE_RUNNING = "running_log";
    private static final String TABLE_CONTENT = "content_waktu_solat";
    /**
     * Used as a single-row table. getUpdateWaktuSolat, getUpdateWaktuSolatDate and both update
     * methods address id 1 only.
     */
    private static final String TABLE_UPDATE_WAKTU_SOLAT = "table_update_waktu_solat";
    private static final String TABLE_INFO_KULIAH = "table_info_kuliah";
    /**
     * Single-row settings table. getAllInfoLimit and the updateLimit methods read and write id 1
     * only.
     */
    private static final String TABLE_INFO_LIMIT = "table_info_limit";
    /**
     * Single-row settings table, addressed at id 1 by getAllInfoSpeed, updateSpeed and the
     * per-column speed updaters.
     */
    private static final String TABLE_INFO_SPEED = "table_info_speed";
    /**
     * Read by getAllInfoGambarOld and counted by getRowCountInfoGambar. getAllInfoGambar reads the
     * banner table instead.
     */
    private static final String TABLE_INFO_GAMBAR = "table_info_gambar";
    /**
     * Separate from table_video. getAllInfoVideoOld, getRowCountInfoVideoLama and the
     * deleteInfoVideo overloads that take no position work on this table.
     */
    private static final String TABLE_INFO_VIDEO = "table_info_video";
    private static final String TABLE_PENDAPATAN = "table_pendapatan";
    private static final String TABLE_PERBELANJAAN = "table_perbelanjaan";
    private static final String TABLE_SENARAI_NAMA = "table_senarai_nama";
    private static final String TABLE_SENARAI_MASA_SOLAT = "table_senarai_masa_solat";
    private static final String TABLE_TABUNG = "table_tabung";
    private static final String TABLE_JADUAL_KULIAH = "table_jadual_kuliah";
    private static final String TABLE_TUGASAN = "table_tugasan";
    /**
     * Banner rows: content, storage, a numeric position kept as text, and a start and end date in
     * dd-MM-yyyy.
     */
    private static final String TABLE_BANNER = "table_banner";
    /**
     * Same six columns as the banner table. Positions here are numbered independently of banner
     * positions.
     */
    private static final String TABLE_VIDEO = "table_video";

    // Column names
    private static final String KEY_ID = "id";
    /**
     * Each column constant also serves as the key under which the getters put that column's value
     * into the returned maps. Renaming one changes the keys that callers see.
     */
    private static final String KEY_CODE = "content_code";
    private static final String KEY_TEXT = "runningtext";
    private static final String KEY_INFO_PENCERAMAH = "content_info_penceramah";
    private static final String KEY_INFO_TUGASAN_SATU = "content_info_tugasan_satu";
    private static final String KEY_INFO_IMAM = "content_info_imam";
    private static final String KEY_INFO_TUGASAN_DUA = "content_info_tugasan_dua";
    private static final String KEY_INFO_BILAL = "content_info_bilal";
    private static final String KEY_INFO = "content_info";
    private static final String KEY_PREMIUMORNOT = "premiumornot";


    private static final String KEY_NAMA = "nama";
    private static final String KEY_ALAMAT = "alamat";
    private static final String KEY_IQAMAT= "iqamat";
    private static final String KEY_AZAN= "azan";
    private static final String KEY_WAKTU_JUMAAT = "waktu_jumaat";
    private static final String KEY_SEDANG_SOLAT = "sedang_solat";

    /**
     * Shared by the prayer-time and tabung tables. getTarikh matches it exactly against today's
     * date built as dd-MM-yyyy text.
     */
    private static final String KEY_TARIKH = "content_tarikh";
    private static final String KEY_HARI = "content_hari";
    private static final String KEY_IMSAK = "content_imsak";
    private static final String KEY_SUBUH = "content_subuh";
    private static final String KEY_SYURUK = "content_syuruk";
    private static final String KEY_ZOHOR = "content_zohor";
    private static final String KEY_ASAR = "content_asar";
    private static final String KEY_MAGHRIB = "content_maghrib";
    private static final String KEY_ISYAK = "content_isyak";
    /**
     * getWaktuSolat compares this as text against SQLite DATE output (year-month-day) and sorts it
     * with datetime(). Both follow calendar order only for values in that year-first layout.
     */
    private static final String KEY_TARIKH_SERVER = "content_tarikh_server";

    /**
     * Sequence value held in row 1 of the update table. getUpdateWaktuSolat returns it, with "1"
     * as the fallback.
     */
    private static final String KEY_SEQ = "ads_seq";
    private static final String KEY_DATE = "ads_date";

    private static final String KEY_JENIS = "content_jenis";
    private static final String KEY_TARIKH_INFO = "content_tarikh_info";
    /**
     * Sort and filter key for the kuliah, jadual and tugasan tables. It is passed to SQLite
     * datetime() for ordering and compared as text with today's date in the display queries.
     */
    private static final String KEY_TARIKH_MASA = "content_tarikh_masa";
    private static final String KEY_MASA_INFO = "content_masa_info";

    private static final String KEY_STORAGE = "key_storage";
    private static final String KEY_CONTENT = "key_content";

    private static final String KEY_LIMIT_RUNNING = "limit_running";
    private static final String KEY_LIMIT_KULIAH = "limit_kuliah";
    private static final String KEY_LIMIT_BANNER = "limit_banner";

    private static final String KEY_SPEED_RUNNING = "speed_running";
    private static final String KEY_SPEED_KULIAH = "speed_kuliah";
    private static final String KEY_SPEED_BANNER = "speed_banner";

    /**
     * Stored as dd-MM-yyyy text. The active-date queries slice characters 1-2, 4-5 and 7-10 by
     * position, so a value in any other layout drops the row out of those queries.
     */
    private static final String KEY_TARIKH_MULA = "content_tarikh_mula";
    private static final String KEY_TARIKH_TAMAT = "content_tarikh_tamat";
    /**
     * Declared TEXT, but each query here that orders or compares positions first casts it to
     * INTEGER. That makes 10 sort after 9 instead of before it as text would.
     */
    private static final String KEY_KEDUDUKAN = "content_kedudukan";

    private static final String KEY_NOTA = "tabung_nota";
    private static final String KEY_JUMLAH = "tabung_jumlah";

    private static final String KEY_PENDAPATAN = "title_pendapatan";
    private static final String KEY_PERBELANJAAN = "title_perbelanjaan";
    private static final String KEY_JUMAAT = "title_jumaat";

    /**
     * Context given to the constructor. It is also handed to the SQLiteOpenHelper base.
     */
    Context context;

    /**
     * Only records the arguments. No file is opened or created until the first get...Database
     * call.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // Converts a dd-MM-yyyy date to yyyy-MM-dd; returns the input unchanged if it cannot be parsed
    private String convertDateToDBFormat(String date) {
        // Both formats use the default locale. SimpleDateFormat is lenient by default, so an
        // out-of-range part such as day 32 of month 01 rolls over to day 1 of month 02 instead of
        // throwing.
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            return outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when no database file exists yet. Each CREATE lists its columns in the exact
        // order that the list and edit getters read by index (getString(1), getString(2) and so
        // on). Inserting or reordering a column here shifts every index-based reader of that
        // table.
        String CREATE_INFO = "CREATE TABLE " + TABLE_INFO + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NAMA + " TEXT,"
                + KEY_ALAMAT + " TEXT,"
                + KEY_AZAN + " TEXT,"
                + KEY_IQAMAT + " TEXT,"
                + KEY_SEDANG_SOLAT + " TEXT,"
                + KEY_WAKTU_JUMAAT + " TEXT"
                + ")";
        db.execSQL(CREATE_INFO);

        // Single-row table updated at id 1 by updateInfoDua. getAllInfoDua reads columns 1-3 in
        // this order.
        String CREATE_INFO_DUA = "CREATE TABLE " + TABLE_INFO_DUA + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_JUMAAT + " TEXT,"
                + KEY_PENDAPATAN + " TEXT,"
                + KEY_PERBELANJAAN + " TEXT"
                + ")";
        db.execSQL(CREATE_INFO_DUA);

        String CREATE_RUNNING = "CREATE TABLE " + TABLE_RUNNING + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TEXT + " TEXT"
                + ")";
        db.execSQL(CREATE_RUNNING);

        String CREATE_SENARAI_NAMA = "CREATE TABLE " + TABLE_SENARAI_NAMA + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TEXT + " TEXT"
                + ")";
        db.execSQL(CREATE_SENARAI_NAMA);

        String CREATE_SENARAI_MASA_SOLAT = "CREATE TABLE " + TABLE_SENARAI_MASA_SOLAT + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TEXT + " TEXT"
                + ")";
        db.execSQL(CREATE_SENARAI_MASA_SOLAT);

        String CREATE_PREMIUM = "CREATE TABLE " + TABLE_PREMIUM + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_PREMIUMORNOT + " TEXT"
                + ")";
        db.execSQL(CREATE_PREMIUM);

        // Column order fixes indices 0-11 in getWaktuSolat and getWaktuSolatEdit. The per-time
        // getters look their column up by name, so they do not depend on this order.
        String CREATE_CONTENT = "CREATE TABLE " + TABLE_CONTENT + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CODE + " TEXT,"
                + KEY_TARIKH + " TEXT,"
                + KEY_HARI + " TEXT,"
                + KEY_IMSAK + " TEXT,"
                + KEY_SUBUH + " TEXT,"
                + KEY_SYURUK + " TEXT,"
                + KEY_ZOHOR + " TEXT,"
                + KEY_ASAR + " TEXT,"
                + KEY_MAGHRIB + " TEXT,"
                + KEY_ISYAK + " TEXT,"
                + KEY_TARIKH_SERVER + " TEXT"
                + ")";
        db.execSQL(CREATE_CONTENT);

        // Tabung rows keep the date first, then note and amount. getAllTabung and getAllTabungEdit
        // read them at indices 1-3.
        String CREATE_TABUNG = "CREATE TABLE " + TABLE_TABUNG + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TARIKH + " TEXT,"
                + KEY_NOTA + " TEXT,"
                + KEY_JUMLAH + " TEXT"
                + ")";
        db.execSQL(CREATE_TABUNG);

        String CREATE_PENDAPATAN = "CREATE TABLE " + TABLE_PENDAPATAN + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NOTA + " TEXT,"
                + KEY_JUMLAH + " TEXT"
                + ")";
        db.execSQL(CREATE_PENDAPATAN);

        String CREATE_PERBELANJAAN = "CREATE TABLE " + TABLE_PERBELANJAAN + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NOTA + " TEXT,"
                + KEY_JUMLAH + " TEXT"
                + ")";
        db.execSQL(CREATE_PERBELANJAAN);

        // The date column is declared before seq here. addUpdateWaktuSolat takes seq first, but
        // the getters find both by name.
        String CREATE_UPDATE_WAKTU = "CREATE TABLE " + TABLE_UPDATE_WAKTU_SOLAT + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_DATE + " TEXT,"
                + KEY_SEQ + " TEXT"
                + ")";
        db.execSQL(CREATE_UPDATE_WAKTU);

        // Same layout as table_jadual_kuliah below. The readers of both tables share the index
        // mapping 0-6.
        String CREATE_KULIAH = "CREATE TABLE " + TABLE_INFO_KULIAH + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_JENIS + " TEXT,"
                + KEY_TARIKH_INFO + " TEXT,"
                + KEY_MASA_INFO + " TEXT,"
                + KEY_INFO_PENCERAMAH + " TEXT,"
                + KEY_INFO + " TEXT,"
                + KEY_TARIKH_MASA + " TEXT"
                + ")";
        db.execSQL(CREATE_KULIAH);

        String CREATE_GAMBAR = "CREATE TABLE " + TABLE_INFO_GAMBAR + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CONTENT + " TEXT,"
                + KEY_STORAGE + " TEXT"
                + ")";
        db.execSQL(CREATE_GAMBAR);

        // Must stay identical to the banner block in onUpgrade, so that fresh installs and
        // upgraded files end up with the same columns in the same order.
        String CREATE_BANNER = "CREATE TABLE " + TABLE_BANNER + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CONTENT + " TEXT,"
                + KEY_STORAGE + " TEXT,"
                + KEY_KEDUDUKAN + " TEXT,"
                + KEY_TARIKH_MULA + " TEXT,"
                + KEY_TARIKH_TAMAT + " TEXT"
                + ")";
        db.execSQL(CREATE_BANNER);

        // Must stay identical to the video block in onUpgrade. getAllInfoVideo reads all six
        // columns by index 0-5.
        String CREATE_VIDEO = "CREATE TABLE " + TABLE_VIDEO + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CONTENT + " TEXT,"
                + KEY_STORAGE + " TEXT,"
                + KEY_KEDUDUKAN + " TEXT,"
                + KEY_TARIKH_MULA + " TEXT,"
                + KEY_TARIKH_TAMAT + " TEXT"
                + ")";
        db.execSQL(CREATE_VIDEO);

        // Only id, content and storage. It has no position or dates, unlike table_video.
        String CREATE_GAMBAR_VIDEO = "CREATE TABLE " + TABLE_INFO_VIDEO + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CONTENT + " TEXT,"
                + KEY_STORAGE + " TEXT"
                + ")";
        db.execSQL(CREATE_GAMBAR_VIDEO);

        String CREATE_SPEED = "CREATE TABLE " + TABLE_INFO_SPEED + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_SPEED_RUNNING + " TEXT,"
                + KEY_SPEED_KULIAH + " TEXT,"
                + KEY_SPEED_BANNER + " TEXT"
                + ")";
        db.execSQL(CREATE_SPEED);

        String CREATE_LIMIT= "CREATE TABLE " + TABLE_INFO_LIMIT + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_LIMIT_RUNNING + " TEXT,"
                + KEY_LIMIT_KULIAH + " TEXT,"
                + KEY_LIMIT_BANNER + " TEXT"
                + ")";
        db.execSQL(CREATE_LIMIT);

        String CREATE_JADUAL_KULIAH = "CREATE TABLE " + TABLE_JADUAL_KULIAH + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_JENIS + " TEXT,"
                + KEY_TARIKH_INFO + " TEXT,"
                + KEY_MASA_INFO + " TEXT,"
                + KEY_INFO_PENCERAMAH + " TEXT,"
                + KEY_INFO + " TEXT,"
                + KEY_TARIKH_MASA + " TEXT"
                + ")";
        db.execSQL(CREATE_JADUAL_KULIAH);

        // Nine columns. getAllTugasan, getAllTugasanDisplay and getAllTugasanEdit read them at
        // indices 0-8.
        String CREATE_TUGASAN = "CREATE TABLE " + TABLE_TUGASAN + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_JENIS + " TEXT,"
                + KEY_TARIKH_INFO + " TEXT,"
                + KEY_MASA_INFO + " TEXT,"
                + KEY_INFO_TUGASAN_SATU + " TEXT,"
                + KEY_INFO_IMAM + " TEXT,"
                + KEY_INFO_TUGASAN_DUA + " TEXT,"
                + KEY_INFO_BILAL + " TEXT,"
                + KEY_TARIKH_MASA + " TEXT"
                + ")";
        db.execSQL(CREATE_TUGASAN);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The guards are cumulative rather than else-if. A file at version 7 runs both blocks and
        // gains banner and video; one at version 8 runs only the video block. A fresh install
        // never reaches this method, because onCreate already built both tables.
        if (oldVersion < 8) {
            String CREATE_BANNER = "CREATE TABLE " + TABLE_BANNER + "("
                    + KEY_ID + " INTEGER PRIMARY KEY,"
                    + KEY_CONTENT + " TEXT,"
                    + KEY_STORAGE + " TEXT,"
                    + KEY_KEDUDUKAN + " TEXT,"
                    + KEY_TARIKH_MULA + " TEXT,"
                    + KEY_TARIKH_TAMAT + " TEXT"
                    + ")";
            db.execSQL(CREATE_BANNER);
        }
        // Every table other than banner and video is assumed to exist already. This method neither
        // drops nor alters any table.
        if (oldVersion < 9) {
            String CREATE_VIDEO = "CREATE TABLE " + TABLE_VIDEO + "("
                    + KEY_ID + " INTEGER PRIMARY KEY,"
                    + KEY_CONTENT + " TEXT,"
                    + KEY_STORAGE + " TEXT,"
                    + KEY_KEDUDUKAN + " TEXT,"
                    + KEY_TARIKH_MULA + " TEXT,"
                    + KEY_TARIKH_TAMAT + " TEXT"
                    + ")";
            db.execSQL(CREATE_VIDEO);
        }
    }

    /**
     * Inserts a new row on each call. updateInfo writes only id 1 and getAllInfo reads only the
     * first row returned, so a second insert adds a row that neither of them reaches.
     */
    public void addInfo(String nama, String alamat, String azan, String iqamat, String sedang_solat, String waktu_jumaat) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAMA, nama);
        values.put(KEY_ALAMAT, alamat);
        values.put(KEY_AZAN, azan);
        values.put(KEY_IQAMAT, iqamat);
        values.put(KEY_SEDANG_SOLAT, sedang_solat);
        values.put(KEY_WAKTU_JUMAAT, waktu_jumaat);

        // Inserting Row
        db.insert(TABLE_INFO, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Appends a banner after the current last position, active from today until a little over 20
     * years later. Callers supply only content and storage.
     */
    public void addInfoBanner(String content, String storage) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Dates are written as dd-MM-yyyy because the active-date filters rebuild them by
        // character position.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedMulaToday = df.format(new java.util.Date());

        Calendar cal = Calendar.getInstance();
        // Adding 7 days and then 20 years puts the end date 20 years and one week ahead. For
        // example, day 10 of a month in year Y ends on day 17 of that month in year Y+20, and the
        // month rolls over when day+7 passes month end.
        cal.add(Calendar.DAY_OF_YEAR, 7);
        cal.add(Calendar.YEAR, 20);

        String formattedTamatToday = df.format(cal.getTime());

        int maxKedudukan = 1;
        // The query returns one row even on an empty table, holding NULL there. Any result not
        // above 0 leaves the new position at 1. With positions 1 to 3 present, maxR is 3 and the
        // new banner gets 4.
        Cursor maxQuery = db.rawQuery("SELECT MAX(CAST(" + KEY_KEDUDUKAN + " AS INTEGER)) FROM " + TABLE_BANNER, null);
        if (maxQuery.moveToFirst()) { // Memeriksa apakah ada hasil
            int maxR = maxQuery.getInt(0);
            if (maxR > 0) {
                maxKedudukan = maxR + 1;
            }
        }
        maxQuery.close();



        ContentValues values = new ContentValues();
        values.put(KEY_CONTENT, content);
        values.put(KEY_STORAGE, storage);
        values.put(KEY_TARIKH_MULA, formattedMulaToday);
        values.put(KEY_TARIKH_TAMAT, formattedTamatToday);
        // The int goes into a TEXT-affinity column and is stored as digit text, which is why the
        // readers cast it back to INTEGER.
        values.put(KEY_KEDUDUKAN, maxKedudukan);


        // The id comes from SQLite as one more than the largest existing id. It is independent of
        // the position just computed.
        db.insert(TABLE_BANNER, null, values);
        db.close();
    }

    /**
     * Same steps as addInfoBanner, against the video table. Positions start again at 1 when that
     * table is empty, whatever the banner table holds.
     */
    public void addInfoVideo(String content, String storage) {
        SQLiteDatabase db = this.getWritableDatabase();

        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedMulaToday = df.format(new java.util.Date());

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 7);
        cal.add(Calendar.YEAR, 20);

        String formattedTamatToday = df.format(cal.getTime());

        int maxKedudukan = 1;
        // Takes the maximum over video rows only. A video and a banner can both hold position 1
        // without conflict.
        Cursor maxQuery = db.rawQuery("SELECT MAX(CAST(" + KEY_KEDUDUKAN + " AS INTEGER)) FROM " + TABLE_VIDEO, null);
        if (maxQuery.moveToFirst()) { // Memeriksa apakah ada hasil
            int maxR = maxQuery.getInt(0);
            if (maxR > 0) {
                maxKedudukan = maxR + 1;
            }
        }
        maxQuery.close();

        ContentValues values = new ContentValues();
        values.put(KEY_CONTENT, content);
        values.put(KEY_STORAGE, storage);
        values.put(KEY_TARIKH_MULA, formattedMulaToday);
        values.put(KEY_TARIKH_TAMAT, formattedTamatToday);
        values.put(KEY_KEDUDUKAN, maxKedudukan);

        db.insert(TABLE_VIDEO, null, values);
        db.close();
    }

    /**
     * Inserts one row. updateInfoDua changes only id 1, and getAllInfoDua reads only the first row
     * returned.
     */
    public void addInfoDua(String jumaat, String pendapatan, String perbelanjaan){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_JUMAAT, jumaat);
        values.put(KEY_PENDAPATAN, pendapatan);
        values.put(KEY_PERBELANJAAN, perbelanjaan);

        // Inserting Row
        db.insert(TABLE_INFO_DUA, null, values);
        db.close(); // Closing database connection
    }

    /**
     * No de-duplication: the same text added twice yields two rows with different ids.
     */
    public void addRunning(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, text);

        // Inserting Row
        db.insert(TABLE_RUNNING, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Adds one entry to the name list. getAllSenaraiNamaAnimal returns entries in storage order,
     * and updateSenaraiNama or deleteSenaraiNama address them by id.
     */
    public void addSenaraiNama(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, text);

        // Inserting Row
        db.insert(TABLE_SENARAI_NAMA, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Adds one entry to the prayer-time text list, read back by getAllSenaraiMasaSolatAnimal and
     * counted by getRowCountSenaraiMasaSolat.
     */
    public void addSenaraiMasaSolat(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, text);

        // Inserting Row
        db.insert(TABLE_SENARAI_MASA_SOLAT, null, values);
        db.close(); // Closing database connection
    }

    /**
     * getAllPremium reads only the first row. updatePremium and deletePremium need the id of the
     * row to change.
     */
    public void addPremium(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PREMIUMORNOT, text);

        // Inserting Row
        db.insert(TABLE_PREMIUM, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Stores one row of times for one date. tarikh has to equal, character for character, the
     * dd-MM-yyyy text that getTarikh builds and that callers pass to the time getters. tserver is
     * the year-first value that getWaktuSolat filters and sorts on.
     */
    public void addContentPre(String code, String tarikh, String hari, String imsak, String subuh, String syuruk,String zohor, String asar,String maghrib, String isyak,String tserver) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_CODE, code);
        values.put(KEY_TARIKH, tarikh);
        values.put(KEY_HARI, hari);
        values.put(KEY_IMSAK, imsak);
        values.put(KEY_SUBUH, subuh);
        values.put(KEY_SYURUK, syuruk);
        values.put(KEY_ZOHOR, zohor);
        values.put(KEY_ASAR, asar);
        values.put(KEY_MAGHRIB, maghrib);
        values.put(KEY_ISYAK, isyak);
        values.put(KEY_TARIKH_SERVER, tserver);

        // Inserting Row
        db.insert(TABLE_CONTENT, null, values);
        db.close(); // Closing database connection
    }

    /**
     * tarikh is stored as given. getAllTabung later sorts on it as plain text.
     */
    public void addTabung(String tarikh, String nota, String jumlah) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TARIKH, tarikh);
        values.put(KEY_NOTA, nota);
        values.put(KEY_JUMLAH, jumlah);

        // Inserting Row
        db.insert(TABLE_TABUNG, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Income entries are listed newest first by getAllPendapatan, because each insert gets an id
     * above the current maximum.
     */
    public void addPendapatan(String nota, String jumlah) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOTA, nota);
        values.put(KEY_JUMLAH, jumlah);

        // Inserting Row
        db.insert(TABLE_PENDAPATAN, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Expense entries mirror the income table: note and amount as text, listed by id descending.
     */
    public void addPerbelanjaan(String nota, String jumlah) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOTA, nota);
        values.put(KEY_JUMLAH, jumlah);

        // Inserting Row
        db.insert(TABLE_PERBELANJAAN, null, values);
        db.close(); // Closing database connection
    }

    /**
     * On an empty table this row receives id 1, the only id the getters and updaters of this table
     * use.
     */
    public void addUpdateWaktuSolat(String seq, String date) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_SEQ, seq);
        values.put(KEY_DATE, date);

        // Inserting Row
        db.insert(TABLE_UPDATE_WAKTU_SOLAT, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Rows stored with jenis "0" are the ones getAllInfoKuliah returns. tarikhmasa drives the
     * ordering of every kuliah reader.
     */
    public void addInfoKuliah(String jenis, String tarikh_info, String masa_info, String penceramah, String info, String tarikhmasa) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_JENIS, jenis);
        values.put(KEY_TARIKH_INFO, tarikh_info);
        values.put(KEY_MASA_INFO, masa_info);
        values.put(KEY_INFO_PENCERAMAH, penceramah);
        values.put(KEY_INFO, info);
        values.put(KEY_TARIKH_MASA, tarikhmasa);

        // Inserting Row
        db.insert(TABLE_INFO_KULIAH, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Same fields as addInfoKuliah, written to the jadual table. getAllJadualKuliahDisplay filters
     * them on tarikhmasa.
     */
    public void addJadualKuliah(String jenis, String tarikh_info, String masa_info, String penceramah, String info, String tarikhmasa) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_JENIS, jenis);
        values.put(KEY_TARIKH_INFO, tarikh_info);
        values.put(KEY_MASA_INFO, masa_info);
        values.put(KEY_INFO_PENCERAMAH, penceramah);
        values.put(KEY_INFO, info);
        values.put(KEY_TARIKH_MASA, tarikhmasa);

        // Inserting Row
        db.insert(TABLE_JADUAL_KULIAH, null, values);
        db.close(); // Closing database connection
    }

    /**
     * tarikhmasa is the value getAllTugasanDisplay compares with today and sorts on. The other
     * fields are stored as given.
     */
    public void addTugasan(String jenis, String tarikh_info, String masa_info, String tugasansatu, String imam, String tugasandua, String bilal,String tarikhmasa) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_JENIS, jenis);
        values.put(KEY_TARIKH_INFO, tarikh_info);
        values.put(KEY_MASA_INFO, masa_info);
        values.put(KEY_INFO_TUGASAN_SATU, tugasansatu);
        values.put(KEY_INFO_IMAM, imam);
        values.put(KEY_INFO_TUGASAN_DUA, tugasandua);
        values.put(KEY_INFO_BILAL, bilal);
        values.put(KEY_TARIKH_MASA, tarikhmasa);

        // Inserting Row
        db.insert(TABLE_TUGASAN, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Writes to table_info_gambar, which getAllInfoGambarOld reads. It does not write to the
     * banner table.
     */
    public void addInfoGambar(String content, String storage) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CONTENT, content);
        values.put(KEY_STORAGE, storage);

        // Inserting Row
        db.insert(TABLE_INFO_GAMBAR, null, values);
        db.close(); // Closing database connection
    }

    /**
     * SQLite gives the first insert into an empty table id 1, which getAllInfoSpeed and the speed
     * updaters use. After resetTables empties the table, the next insert again gets id 1.
     */
    public void addSpeed(String speed_run, String speed_kuliah, String speed_banner) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SPEED_RUNNING, speed_run);
        values.put(KEY_SPEED_KULIAH, speed_kuliah);
        values.put(KEY_SPEED_BANNER, speed_banner);

        // Inserting Row
        db.insert(TABLE_INFO_SPEED, null, values);
        db.close(); // Closing database connection
    }

    /**
     * As with addSpeed, the first insert into an empty table gets id 1. That is the only row that
     * getAllInfoLimit and the updateLimit methods touch.
     */
    public void addLimit(String limit_run, String limit_kuliah, String limit_banner) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LIMIT_RUNNING, limit_run);
        values.put(KEY_LIMIT_KULIAH, limit_kuliah);
        values.put(KEY_LIMIT_BANNER, limit_banner);

        // Inserting Row
        db.insert(TABLE_INFO_LIMIT, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Returns every running-text row in storage order, each as a map of "id" and the text. An
     * empty table gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getAllAnimals() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_RUNNING;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                // The id is turned into a String so that every value in the map is a String.
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_TEXT, cursor.getString(1));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Same row-to-map copy as getAllAnimals, for the name list.
     */
    public ArrayList<HashMap<String, String>> getAllSenaraiNamaAnimal() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SENARAI_NAMA;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_TEXT, cursor.getString(1));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Same row-to-map copy as getAllAnimals, for the prayer-time text list.
     */
    public ArrayList<HashMap<String, String>> getAllSenaraiMasaSolatAnimal() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SENARAI_MASA_SOLAT;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_TEXT, cursor.getString(1));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Reads the banner table, not table_info_gambar. It keeps only rows whose start date is on or
     * before today and whose end date is on or after today, in ascending position order.
     */
    public ArrayList<HashMap<String, String>> getAllInfoGambar() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        // Today comes from the device clock in its default time zone, formatted year-first so it
        // compares as text with the rebuilt dates.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedToday = df.format(new java.util.Date());
        // Each stored date is rebuilt by position. Characters 7-10 give the year, 4-5 the month
        // and 1-2 the day, so DD-MM-YYYY becomes YYYY-MM-DD. STRFTIME yields NULL for text that is
        // not a valid date, and a NULL comparison drops the row. Both bounds are inclusive.
        String selectQuery = "SELECT * FROM " + TABLE_BANNER +
                " WHERE STRFTIME('%Y-%m-%d', SUBSTR(" + KEY_TARIKH_MULA + ", 7, 4) || '-' || SUBSTR(" + KEY_TARIKH_MULA + ", 4, 2) || '-' || SUBSTR(" + KEY_TARIKH_MULA + ", 1, 2)) <= '" + formattedToday + "'" +
                " AND STRFTIME('%Y-%m-%d', SUBSTR(" + KEY_TARIKH_TAMAT + ", 7, 4) || '-' || SUBSTR(" + KEY_TARIKH_TAMAT + ", 4, 2) || '-' || SUBSTR(" + KEY_TARIKH_TAMAT + ", 1, 2)) >= '" + formattedToday + "'" +
                " ORDER BY CAST(" + KEY_KEDUDUKAN + " AS INTEGER) ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        try {
            // Any query failure lands in the catch, and the method returns whatever maps were
            // collected so far, possibly none.
            cursor = db.rawQuery(selectQuery, null);
            cursor.getCount();

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> animal = new HashMap<>();
                    // Only id, content and storage go into the map. The position and dates used
                    // for filtering are not passed back.
                    animal.put("id", String.valueOf(cursor.getInt(0)));
                    animal.put(KEY_CONTENT, cursor.getString(1));
                    animal.put(KEY_STORAGE, cursor.getString(2));

                    animalList.add(animal);
                    int id = cursor.getInt(0); // Assuming KEY_ID is at index 0
                    String content = cursor.getString(1); // Assuming KEY_CONTENT is at index 1
                    String storage = cursor.getString(2); // Assuming KEY_STORAGE is at index 2

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Menutup cursor di blok finally untuk memastikan selalu ditutup
            if (cursor != null) {
                cursor.close();
            }
            // Menutup database di blok finally untuk memastikan selalu ditutup
            db.close();
        }


        return animalList;
    }

    /**
     * Same active-date filter and position order as getAllInfoGambar, against the video table.
     * getRowCountInfoVideo applies the same WHERE, so its count matches this list's size.
     */
    public ArrayList<HashMap<String, String>> getAllInfoGambarVideo() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedToday = df.format(new java.util.Date());
        String selectQuery = "SELECT * FROM " + TABLE_VIDEO +
                " WHERE STRFTIME('%Y-%m-%d', SUBSTR(" + KEY_TARIKH_MULA + ", 7, 4) || '-' || SUBSTR(" + KEY_TARIKH_MULA + ", 4, 2) || '-' || SUBSTR(" + KEY_TARIKH_MULA + ", 1, 2)) <= '" + formattedToday + "'" +
                " AND STRFTIME('%Y-%m-%d', SUBSTR(" + KEY_TARIKH_TAMAT + ", 7, 4) || '-' || SUBSTR(" + KEY_TARIKH_TAMAT + ", 4, 2) || '-' || SUBSTR(" + KEY_TARIKH_TAMAT + ", 1, 2)) >= '" + formattedToday + "'" +
                " ORDER BY CAST(" + KEY_KEDUDUKAN + " AS INTEGER) ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery, null);
            cursor.getCount();

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> animal = new HashMap<>();
                    animal.put("id", String.valueOf(cursor.getInt(0)));
                    animal.put(KEY_CONTENT, cursor.getString(1));
                    animal.put(KEY_STORAGE, cursor.getString(2));

                    animalList.add(animal);
                    int id = cursor.getInt(0); // Assuming KEY_ID is at index 0
                    String content = cursor.getString(1); // Assuming KEY_CONTENT is at index 1
                    String storage = cursor.getString(2); // Assuming KEY_STORAGE is at index 2

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Menutup cursor di blok finally untuk memastikan selalu ditutup
            if (cursor != null) {
                cursor.close();
            }
            // Menutup database di blok finally untuk memastikan selalu ditutup
            db.close();
        }


        return animalList;
    }

    /**
     * Every row of table_info_gambar in ascending id order, which is insertion order while ids
     * keep growing. There is no date filter.
     */
    public ArrayList<HashMap<String, String>> getAllInfoGambarOld() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO_GAMBAR  + " ORDER BY ID ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_CONTENT, cursor.getString(1));
                animal.put(KEY_STORAGE, cursor.getString(2));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Leaves out rows whose content contains the text "com.oblatra." and lists newest id first.
     * getRowCountInfoVideoLama uses the same filter, so the two must stay in step.
     */
    public ArrayList<HashMap<String, String>> getAllInfoVideoOld() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        // NOT LIKE also leaves out rows whose content is NULL, because NULL NOT LIKE anything
        // gives NULL rather than true.
        String selectQuery = "SELECT * FROM " + TABLE_INFO_VIDEO + " WHERE "+KEY_CONTENT+" NOT LIKE '%com.oblatra.%' ORDER BY ID DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_CONTENT, cursor.getString(1));
                animal.put(KEY_STORAGE, cursor.getString(2));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * All video rows regardless of dates, in position order. Unlike getAllInfoGambarVideo, each
     * map also carries the position and both dates.
     */
    public ArrayList<HashMap<String, String>> getAllInfoVideo() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_VIDEO +" ORDER BY CAST("+KEY_KEDUDUKAN+" AS INTEGER) ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_CONTENT, cursor.getString(1));
                animal.put(KEY_STORAGE, cursor.getString(2));
                // Position and dates are read as stored text. The position comes back as digits
                // such as "3".
                animal.put(KEY_KEDUDUKAN, cursor.getString(3));
                animal.put(KEY_TARIKH_MULA, cursor.getString(4));
                animal.put(KEY_TARIKH_TAMAT, cursor.getString(5));

                animalList.add(animal);
                animal.toString();
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * All banner rows regardless of dates, in position order, with all six columns copied into
     * each map.
     */
    public ArrayList<HashMap<String, String>> getAllInfoBanner() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_BANNER+" ORDER BY CAST("+KEY_KEDUDUKAN+" AS INTEGER) ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_CONTENT, cursor.getString(1));
                animal.put(KEY_STORAGE, cursor.getString(2));
                animal.put(KEY_KEDUDUKAN, cursor.getString(3));
                animal.put(KEY_TARIKH_MULA, cursor.getString(4));
                animal.put(KEY_TARIKH_TAMAT, cursor.getString(5));

                animalList.add(animal);
                animal.toString();
              } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Only rows whose jenis equals the text '0'. datetime() returns NULL for text it cannot parse,
     * and SQLite sorts NULL first in ascending order, so such rows lead the list.
     */
    public ArrayList<HashMap<String, String>> getAllInfoKuliah() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO_KULIAH+" WHERE content_jenis = '0' order " +" by datetime("+KEY_TARIKH_MASA+") ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_JENIS, cursor.getString(1));
                animal.put(KEY_TARIKH_INFO, cursor.getString(2));
                animal.put(KEY_MASA_INFO, cursor.getString(3));
                animal.put(KEY_INFO_PENCERAMAH, cursor.getString(4));
                animal.put(KEY_INFO, cursor.getString(5));
                animal.put(KEY_TARIKH_MASA, cursor.getString(6));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }


    /**
     * Keeps rows of every jenis whose tarikh_masa text is not earlier than today's local date. The
     * comparison is textual: with a year-first tarikh_masa, a value for today with a time part has
     * the same prefix and is longer, so it compares greater and is kept.
     * getRowCountAllInfoKuliahDisplay uses the same WHERE.
     */
    public ArrayList<HashMap<String, String>> getAllInfoKuliahDisplay() {
        ArrayList<HashMap<String, String>> kuliahList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_INFO_KULIAH +
                " WHERE strftime('%Y-%m-%d', 'now', 'localtime') <= " + KEY_TARIKH_MASA +
                " ORDER BY datetime(" + KEY_TARIKH_MASA + ") ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_JENIS, cursor.getString(1));
                animal.put(KEY_TARIKH_INFO, cursor.getString(2));
                animal.put(KEY_MASA_INFO, cursor.getString(3));
                animal.put(KEY_INFO_PENCERAMAH, cursor.getString(4));
                animal.put(KEY_INFO, cursor.getString(5));
                animal.put(KEY_TARIKH_MASA, cursor.getString(6));

                kuliahList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return kuliahList;
    }

    /**
     * Picks one row at random among those with tarikh_masa after DATE('now'). SQLite computes that
     * date in UTC, unlike the localtime used by getAllInfoKuliahDisplay. The list has zero or one
     * element, and the '0 day' modifier leaves the date unchanged.
     */
    public ArrayList<HashMap<String, String>> getAllInfoKuliahDisplayRandom() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO_KULIAH+" WHERE " +KEY_TARIKH_MASA+" > DATE('now', '0 day') order "+" by RANDOM() LIMIT 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_JENIS, cursor.getString(1));
                animal.put(KEY_TARIKH_INFO, cursor.getString(2));
                animal.put(KEY_MASA_INFO, cursor.getString(3));
                animal.put(KEY_INFO_PENCERAMAH, cursor.getString(4));
                animal.put(KEY_INFO, cursor.getString(5));
                animal.put(KEY_TARIKH_MASA, cursor.getString(6));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Every jadual row, ordered by datetime(tarikh_masa), with unparseable values first.
     */
    public ArrayList<HashMap<String, String>> getAllJadualKuliah() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_JADUAL_KULIAH+"  order "+" by datetime("+KEY_TARIKH_MASA+") ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_JENIS, cursor.getString(1));
                animal.put(KEY_TARIKH_INFO, cursor.getString(2));
                animal.put(KEY_MASA_INFO, cursor.getString(3));
                animal.put(KEY_INFO_PENCERAMAH, cursor.getString(4));
                animal.put(KEY_INFO, cursor.getString(5));
                animal.put(KEY_TARIKH_MASA, cursor.getString(6));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Strict > against a bare UTC date. A row whose tarikh_masa equals today's date text exactly
     * is left out, but one for today with a time part is kept, because the longer string sorts
     * after its prefix.
     */
    public ArrayList<HashMap<String, String>> getAllJadualKuliahDisplay() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();

        String selectQuery = "SELECT  * FROM " + TABLE_JADUAL_KULIAH+" WHERE " +KEY_TARIKH_MASA+" > DATE('now', '0 day') order "+" by datetime("+KEY_TARIKH_MASA+") ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_JENIS, cursor.getString(1));
                animal.put(KEY_TARIKH_INFO, cursor.getString(2));
                animal.put(KEY_MASA_INFO, cursor.getString(3));
                animal.put(KEY_INFO_PENCERAMAH, cursor.getString(4));
                animal.put(KEY_INFO, cursor.getString(5));
                animal.put(KEY_TARIKH_MASA, cursor.getString(6));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Every tugasan row in tarikh_masa order. The maps carry the two duty fields and both names at
     * indices 4-7.
     */
    public ArrayList<HashMap<String, String>> getAllTugasan() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_TUGASAN+"  order "+" by datetime("+KEY_TARIKH_MASA+") ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_JENIS, cursor.getString(1));
                animal.put(KEY_TARIKH_INFO, cursor.getString(2));
                animal.put(KEY_MASA_INFO, cursor.getString(3));
                animal.put(KEY_INFO_TUGASAN_SATU, cursor.getString(4));
                animal.put(KEY_INFO_IMAM, cursor.getString(5));
                animal.put(KEY_INFO_TUGASAN_DUA, cursor.getString(6));
                animal.put(KEY_INFO_BILAL, cursor.getString(7));
                animal.put(KEY_TARIKH_MASA, cursor.getString(8));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Same strict UTC date filter as getAllJadualKuliahDisplay. getRowCountAllTugasanDisplay
     * repeats it, so the count and the list agree.
     */
    public ArrayList<HashMap<String, String>> getAllTugasanDisplay() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_TUGASAN+" WHERE " +KEY_TARIKH_MASA+" > DATE('now', '0 day') order "+" by datetime("+KEY_TARIKH_MASA+") ASC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_JENIS, cursor.getString(1));
                animal.put(KEY_TARIKH_INFO, cursor.getString(2));
                animal.put(KEY_MASA_INFO, cursor.getString(3));
                animal.put(KEY_INFO_TUGASAN_SATU, cursor.getString(4));
                animal.put(KEY_INFO_IMAM, cursor.getString(5));
                animal.put(KEY_INFO_TUGASAN_DUA, cursor.getString(6));
                animal.put(KEY_INFO_BILAL, cursor.getString(7));
                animal.put(KEY_TARIKH_MASA, cursor.getString(8));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * id is the primary key, so the list holds at most one map. It is empty until addLimit has
     * created row 1.
     */
    public ArrayList<HashMap<String, String>> getAllInfoLimit() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO_LIMIT+" WHERE id= 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_LIMIT_RUNNING, cursor.getString(1));
                animal.put(KEY_LIMIT_KULIAH, cursor.getString(2));
                animal.put(KEY_LIMIT_BANNER, cursor.getString(3));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Returns at most one map, for row 1. The three speeds come back as the text they were stored
     * with.
     */
    public ArrayList<HashMap<String, String>> getAllInfoSpeed() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO_SPEED+" WHERE id= 1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_SPEED_RUNNING, cursor.getString(1));
                animal.put(KEY_SPEED_KULIAH, cursor.getString(2));
                animal.put(KEY_SPEED_BANNER, cursor.getString(3));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Empties table_info_gambar. The connection is left open, and the helper hands back the same
     * cached instance on the next call.
     */
    public void deleteInfoGambar(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_INFO_GAMBAR);
    }

    /**
     * Empties table_info_video, which getAllInfoVideoOld reads. table_video is not touched.
     */
    public void deleteInfoVideo(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_INFO_VIDEO);
    }

    /**
     * Counts by fetching every row and asking the cursor for its size. The result is 0 for an
     * empty table.
     */
    public int getRowCountInfo() {

        // getReadableDatabase normally returns the same writable instance the helper already
        // caches, so closing it here also closes it for the next caller until reopened.
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_INFO;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountInfoDua() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_INFO_DUA;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Row count of the running-text list, including duplicates.
     */
    public int getRowCountRunning() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_RUNNING;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountSenaraiMasaSolat() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_SENARAI_MASA_SOLAT;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Counts premium rows. getAllPremium looks only at the first one.
     */
    public int getRowCountPremium() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_PREMIUM;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountTabung() {

        SQLiteDatabase db= this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_TABUNG;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountPendapatan() {

        SQLiteDatabase db= this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_PENDAPATAN;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountPerbelanjaan() {

        SQLiteDatabase db= this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_PERBELANJAAN;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * 0 means row 1 does not exist yet, and getUpdateWaktuSolat will fall back to "1".
     */
    public int getRowCountUpdateWaktuSolat() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_UPDATE_WAKTU_SOLAT;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountInfoKuliah() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_INFO_KULIAH;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountJadualKuliah() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_JADUAL_KULIAH;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountTugasan() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_TUGASAN;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    public int getRowCountSpeed() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_INFO_SPEED;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Counts table_info_gambar, not the banner rows that getAllInfoGambar returns.
     */
    public int getRowCountInfoGambar() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_INFO_GAMBAR;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Counts only the video rows active today, using the same date slicing as
     * getAllInfoGambarVideo. If the query fails, rowCount keeps its starting 0.
     */
    public int getRowCountInfoVideo() {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedToday = df.format(new java.util.Date());

        // COUNT(*) returns exactly one row, so moveToFirst succeeds whenever the query itself
        // runs.
        String countQuery = "SELECT COUNT(*) FROM " + TABLE_VIDEO +
                " WHERE STRFTIME('%Y-%m-%d', SUBSTR(" + KEY_TARIKH_MULA + ", 7, 4) || '-' || SUBSTR(" + KEY_TARIKH_MULA + ", 4, 2) || '-' || SUBSTR(" + KEY_TARIKH_MULA + ", 1, 2)) <= '" + formattedToday + "'" +
                " AND STRFTIME('%Y-%m-%d', SUBSTR(" + KEY_TARIKH_TAMAT + ", 7, 4) || '-' || SUBSTR(" + KEY_TARIKH_TAMAT + ", 4, 2) || '-' || SUBSTR(" + KEY_TARIKH_TAMAT + ", 1, 2)) >= '" + formattedToday + "'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        int rowCount = 0;
        try {
            cursor = db.rawQuery(countQuery, null);
            if (cursor.moveToFirst()) {
                rowCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }


        return rowCount;
    }

    public int getRowCountInfoVideoLama() {

        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT * FROM " + TABLE_INFO_VIDEO + " WHERE "+KEY_CONTENT+" NOT LIKE '%com.oblatra.%' ORDER BY ID DESC";
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Uses the same WHERE as getAllInfoKuliahDisplay, including local time, so the two agree on a
     * given day. The ORDER BY does not change the count.
     */
    public int getRowCountAllInfoKuliahDisplay() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT * FROM " + TABLE_INFO_KULIAH +
                " WHERE strftime('%Y-%m-%d', 'now', 'localtime') <= " + KEY_TARIKH_MASA +
                " ORDER BY datetime(" + KEY_TARIKH_MASA + ") ASC";
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Mirrors getAllJadualKuliahDisplay's strict comparison with the UTC date.
     */
    public int getRowCountAllJadualKuliahDisplay() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_JADUAL_KULIAH+" WHERE " +KEY_TARIKH_MASA+" > DATE('now', '0 day') order "+" by datetime("+KEY_TARIKH_MASA+") ASC";
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Mirrors getAllTugasanDisplay, so a caller can size a view from this count before loading the
     * list.
     */
    public int getRowCountAllTugasanDisplay() {
        SQLiteDatabase db = this.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_TUGASAN+" WHERE " +KEY_TARIKH_MASA+" > DATE('now', '0 day') order "+" by datetime("+KEY_TARIKH_MASA+") ASC";
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = cursor.getCount();
        db.close();
        cursor.close();

        return rowCount;
    }

    /**
     * Reads only the first row returned. On an empty table the map comes back empty, so callers
     * get null for every key. Values come from indices 1-6 in onCreate's column order.
     */
    public HashMap<String, String> getAllInfo() {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_NAMA, cursor.getString(1));
            info.put(KEY_ALAMAT, cursor.getString(2));
            info.put(KEY_AZAN, cursor.getString(3));
            info.put(KEY_IQAMAT, cursor.getString(4));
            info.put(KEY_SEDANG_SOLAT, cursor.getString(5));
            info.put(KEY_WAKTU_JUMAAT, cursor.getString(6));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Returns the flag of the first premium row only, or an empty map when none exists.
     */
    public HashMap<String, String> getAllPremium() {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_PREMIUM;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_PREMIUMORNOT, cursor.getString(1));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Only the first running-text row reaches the map. Use getAllAnimals for the whole list.
     */
    public HashMap<String, String> getAllRunning() {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_RUNNING;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_TEXT, cursor.getString(1));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * First name-list entry only, under the text key.
     */
    public HashMap<String, String> getAllSenaraiNama() {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SENARAI_NAMA;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_TEXT, cursor.getString(1));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * First prayer-time text entry only. An empty table gives an empty map.
     */
    public HashMap<String, String> getAllSenaraiMasaSolat() {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SENARAI_MASA_SOLAT;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_TEXT, cursor.getString(1));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Reads the first row, which is row 1 while only one row exists. The three fields come from
     * indices 1-3.
     */
    public HashMap<String, String> getAllInfoDua() {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO_DUA;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_JUMAAT, cursor.getString(1));
            info.put(KEY_PENDAPATAN, cursor.getString(2));
            info.put(KEY_PERBELANJAAN, cursor.getString(3));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * The int id is quoted as text in the WHERE. The INTEGER PRIMARY KEY column applies numeric
     * affinity to that text, so id='5' still matches row 5. A missing id returns an empty map.
     */
    public HashMap<String, String> getAllRunningEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_RUNNING + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_TEXT, cursor.getString(1));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Same lookup by id as getAllRunningEdit, on the prayer-time text list.
     */
    public HashMap<String, String> getAllSenaraiMasaSolatEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SENARAI_MASA_SOLAT + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_TEXT, cursor.getString(1));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Same lookup by id on the name list. The map holds only the text, not the id.
     */
    public HashMap<String, String> getAllSenaraiNamaEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_SENARAI_NAMA + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_TEXT, cursor.getString(1));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Unlike the other edit getters, this map also carries "id", with the date, note and amount at
     * indices 1-3.
     */
    public HashMap<String, String> getAllTabungEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_TABUNG + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put("id", String.valueOf(cursor.getInt(0)));
            info.put(KEY_TARIKH, cursor.getString(1));
            info.put(KEY_NOTA, cursor.getString(2));
            info.put(KEY_JUMLAH, cursor.getString(3));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Includes "id" together with note and amount. An unknown id gives an empty map.
     */
    public HashMap<String, String> getAllPendapatanEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_PENDAPATAN + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put("id", String.valueOf(cursor.getInt(0)));
            info.put(KEY_NOTA, cursor.getString(1));
            info.put(KEY_JUMLAH, cursor.getString(2));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Same shape as getAllPendapatanEdit, for an expense row.
     */
    public HashMap<String, String> getAllPerbelanjaanEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_PERBELANJAAN + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put("id", String.valueOf(cursor.getInt(0)));
            info.put(KEY_NOTA, cursor.getString(1));
            info.put(KEY_JUMLAH, cursor.getString(2));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Copies indices 1-6 of one kuliah row. The id is not included in the map.
     */
    public HashMap<String, String> getAllInfoKuliahEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_INFO_KULIAH + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_JENIS, cursor.getString(1));
            info.put(KEY_TARIKH_INFO, cursor.getString(2));
            info.put(KEY_MASA_INFO, cursor.getString(3));
            info.put(KEY_INFO_PENCERAMAH, cursor.getString(4));
            info.put(KEY_INFO, cursor.getString(5));
            info.put(KEY_TARIKH_MASA, cursor.getString(6));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Same six fields as getAllInfoKuliahEdit, read from the jadual table.
     */
    public HashMap<String, String> getAllJadualKuliahEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_JADUAL_KULIAH + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_JENIS, cursor.getString(1));
            info.put(KEY_TARIKH_INFO, cursor.getString(2));
            info.put(KEY_MASA_INFO, cursor.getString(3));
            info.put(KEY_INFO_PENCERAMAH, cursor.getString(4));
            info.put(KEY_INFO, cursor.getString(5));
            info.put(KEY_TARIKH_MASA, cursor.getString(6));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Copies indices 1-8 of one tugasan row, ending with tarikh_masa.
     */
    public HashMap<String, String> getAllTugasanEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_TUGASAN + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_JENIS, cursor.getString(1));
            info.put(KEY_TARIKH_INFO, cursor.getString(2));
            info.put(KEY_MASA_INFO, cursor.getString(3));
            info.put(KEY_INFO_TUGASAN_SATU, cursor.getString(4));
            info.put(KEY_INFO_IMAM, cursor.getString(5));
            info.put(KEY_INFO_TUGASAN_DUA, cursor.getString(6));
            info.put(KEY_INFO_BILAL, cursor.getString(7));
            info.put(KEY_TARIKH_MASA, cursor.getString(8));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Returns "1" when row 1 is absent or when any error occurs, since the outer catch swallows
     * it; otherwise it returns the stored seq text. id is the primary key, so the loop runs at
     * most once. A NULL seq would be appended as the text "null".
     */
    public String getUpdateWaktuSolat() {
        String updatewaktusolat = "1";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_UPDATE_WAKTU_SOLAT + " WHERE id = 1";

            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, null);
                if (cursor.getCount() > 0) {
                    updatewaktusolat = "";
                    if (cursor.moveToFirst()) {
                        do {
                            // getColumnIndex finds the column by name, so this does not depend on
                            // the column order set in onCreate.
                            updatewaktusolat += cursor.getString(cursor.getColumnIndex(KEY_SEQ));
                        } while (cursor.moveToNext());
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        } catch (Exception e) {
        }
        return updatewaktusolat;
    }

    /**
     * Same fallback and lookup as getUpdateWaktuSolat, returning the date column of row 1 instead
     * of seq.
     */
    public String getUpdateWaktuSolatDate() {
        String updatewaktusolat = "1";
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT * FROM " + TABLE_UPDATE_WAKTU_SOLAT + " WHERE id = 1";

            Cursor cursor = null;
            try {
                cursor = db.rawQuery(selectQuery, null);
                if (cursor.getCount() > 0) {
                    updatewaktusolat = "";
                    if (cursor.moveToFirst()) {
                        do {
                            updatewaktusolat += cursor.getString(cursor.getColumnIndex(KEY_DATE));
                        } while (cursor.moveToNext());
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
        } catch (Exception e) {
        }
        return updatewaktusolat;
    }

    /**
     * The date is bound as a parameter, so tarikh must equal the stored content_tarikh text
     * exactly. No match gives "00:00". Each matching row's value is appended, so two rows for the
     * same date would return both times run together, for example "05:4005:41".
     */
    public String getImsak(String tarikh) {
        String imsak= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    imsak += cursor.getString(cursor.getColumnIndex(KEY_IMSAK));
                } while (cursor.moveToNext());
            }
        }else{
            imsak = "00:00";
        }
        cursor.close();
        db.close();
        return imsak;
    }

    /**
     * Same lookup as getImsak for the subuh column. No row for the date gives "00:00", and
     * duplicate dates concatenate.
     */
    public String getSubuh(String tarikh) {
        String subuh= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.moveToFirst()) {
            do {
                subuh += cursor.getString(cursor.getColumnIndex(KEY_SUBUH));
            } while (cursor.moveToNext());
        }else{
                subuh = "00:00";
            }
        db.close();
        cursor.close();
        return subuh;
    }

    /**
     * Same pattern for syuruk: exact-text date match, "00:00" when none, values appended per
     * matching row.
     */
    public String getSyuruk(String tarikh) {
        String syuruk= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.moveToFirst()) {
            do {
                syuruk += cursor.getString(cursor.getColumnIndex(KEY_SYURUK));
            } while (cursor.moveToNext());
        } else{
            syuruk = "00:00";
        }
        db.close();
        cursor.close();
        return syuruk;
    }

    /**
     * Same pattern for zohor. The column is found by name, so its position in the table does not
     * matter.
     */
    public String getZohor(String tarikh) {
        String zohor= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.moveToFirst()) {
            do {
                zohor += cursor.getString(cursor.getColumnIndex(KEY_ZOHOR));
            } while (cursor.moveToNext());
        }else{
            zohor = "00:00";
        }
        db.close();
        cursor.close();
        return zohor;
    }

    /**
     * Same pattern for asar, with the "00:00" fallback when the date is missing.
     */
    public String getAsar(String tarikh) {
        String asar= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.moveToFirst()) {
            do {
                asar += cursor.getString(cursor.getColumnIndex(KEY_ASAR));
            } while (cursor.moveToNext());
        }else{
            asar = "00:00";
        }
        db.close();
        cursor.close();
        return asar;
    }

    /**
     * Same pattern for maghrib. Callers cannot tell a stored "00:00" apart from a missing date.
     */
    public String getMaghrib(String tarikh) {
        String maghrib= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.moveToFirst()) {
            do {
                maghrib += cursor.getString(cursor.getColumnIndex(KEY_MAGHRIB));
            } while (cursor.moveToNext());
        }else{
            maghrib = "00:00";
        }
        db.close();
        cursor.close();
        return maghrib;
    }

    /**
     * Same pattern for isyak: exact date text, "00:00" fallback, duplicates concatenated.
     */
    public String getIsyak(String tarikh) {
        String isyak= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.moveToFirst()) {
            do {
                isyak += cursor.getString(cursor.getColumnIndex(KEY_ISYAK));
            } while (cursor.moveToNext());
        }else{
            isyak = "00:00";
        }
        db.close();
        cursor.close();
        return isyak;
    }

    /**
     * Tells whether today's times are stored. It builds today as dd-MM-yyyy in the default locale
     * and time zone, then returns "notempty" if any row has that exact date text and "empty"
     * otherwise.
     */
    public String getTarikh() {

        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        java.util.Date today = new java.util.Date();
        Calendar gcal = new GregorianCalendar();
        gcal.setTime(today);
        String formattedToday = df.format(gcal.getTime());

        String t = "none";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = '"+formattedToday+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount()<=0){
            t = "empty";
        }else{
            t = "notempty";
        }
        cursor.close();
        db.close();

        return t;
    }

    /**
     * Same check 30 days ahead. Calendar.DATE rolls over month and year ends: adding 30 to day 15
     * of a 31-day month gives day 14 of the next month.
     */
    public String getTarikh30HariAkanDatang() {

        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        java.util.Date today = new java.util.Date();
        Calendar gcal = new GregorianCalendar();
        gcal.setTime(today);
        gcal.add(Calendar.DATE, 30);
        String formattedToday = df.format(gcal.getTime());

        String t = "none";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = '"+formattedToday+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount()<=0){
            t = "empty";
        }else{
            t = "notempty";
        }
        cursor.close();
        db.close();

        return t;
    }

    /**
     * Returns up to 7 rows whose server date is after the UTC date two days back, earliest first.
     * With one bare-date row per day, the strict > drops the day two back, so the list runs from
     * yesterday through five days ahead.
     */
    public ArrayList<HashMap<String, String>> getWaktuSolat() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CONTENT+" WHERE " +KEY_TARIKH_SERVER+ " > DATE('now', '-2 day') " + " order " + " by datetime("+KEY_TARIKH_SERVER+") ASC LIMIT 7";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                // Indices 0-11 follow the CREATE order of the prayer-time table, ending with the
                // server date.
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_CODE, cursor.getString(1));
                animal.put(KEY_TARIKH, cursor.getString(2));
                animal.put(KEY_HARI, cursor.getString(3));
                animal.put(KEY_IMSAK, cursor.getString(4));
                animal.put(KEY_SUBUH, cursor.getString(5));
                animal.put(KEY_SYURUK, cursor.getString(6));
                animal.put(KEY_ZOHOR, cursor.getString(7));
                animal.put(KEY_ASAR, cursor.getString(8));
                animal.put(KEY_MAGHRIB, cursor.getString(9));
                animal.put(KEY_ISYAK, cursor.getString(10));
                animal.put(KEY_TARIKH_SERVER, cursor.getString(11));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * One prayer-time row by id, with all eleven data columns and no "id" key. An unknown id gives
     * an empty map.
     */
    public HashMap<String, String> getWaktuSolatEdit(int id) {
        HashMap<String, String> info = new HashMap<>();
        String selectQuery = "SELECT  * FROM " + TABLE_CONTENT + " where id='"+id+"'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        cursor.moveToFirst();
        if (cursor != null && cursor.getCount() > 0) {
            info.put(KEY_CODE, cursor.getString(1));
            info.put(KEY_TARIKH, cursor.getString(2));
            info.put(KEY_HARI, cursor.getString(3));
            info.put(KEY_IMSAK, cursor.getString(4));
            info.put(KEY_SUBUH, cursor.getString(5));
            info.put(KEY_SYURUK, cursor.getString(6));
            info.put(KEY_ZOHOR, cursor.getString(7));
            info.put(KEY_ASAR, cursor.getString(8));
            info.put(KEY_MAGHRIB, cursor.getString(9));
            info.put(KEY_ISYAK, cursor.getString(10));
            info.put(KEY_TARIKH_SERVER, cursor.getString(11));

        }

        cursor.close();
        // closing connection
        db.close();

        return info;
    }

    /**
     * Ordered by the tarikh column as plain text, descending, not by parsed date.
     */
    public ArrayList<HashMap<String, String>> getAllTabung() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_TABUNG+" order "+" by "+KEY_TARIKH+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_TARIKH, cursor.getString(1));
                animal.put(KEY_NOTA, cursor.getString(2));
                animal.put(KEY_JUMLAH, cursor.getString(3));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Highest id first. Each insert gets an id above the current maximum, so the newest entry
     * leads.
     */
    public ArrayList<HashMap<String, String>> getAllPendapatan() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_PENDAPATAN+" order "+" by "+KEY_ID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_NOTA, cursor.getString(1));
                animal.put(KEY_JUMLAH, cursor.getString(2));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Same id-descending order as getAllPendapatan, for expenses.
     */
    public ArrayList<HashMap<String, String>> getAllPerbelanjaan() {
        ArrayList<HashMap<String, String>> animalList = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_PERBELANJAAN+" order "+" by "+KEY_ID+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> animal = new HashMap<>();
                animal.put("id", String.valueOf(cursor.getInt(0)));
                animal.put(KEY_NOTA, cursor.getString(1));
                animal.put(KEY_JUMLAH, cursor.getString(2));

                animalList.add(animal);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // closing connection
        db.close();

        return animalList;
    }

    /**
     * Unlike the time getters, returns an empty string when no row matches the date.
     */
    public String getHari(String tarikh) {
        String hari= "";

        String selectQuery = "SELECT * FROM " + TABLE_CONTENT + " WHERE " + KEY_TARIKH + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tarikh)});
        if (cursor.moveToFirst()) {
            do {
                hari += cursor.getString(cursor.getColumnIndex(KEY_HARI));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return hari;
    }

    /**
     * Removes one tabung row. The quoted id still matches through the column's integer affinity.
     */
    public void deleteTabungJumaat(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_TABUNG+" where id='"+id+"'");
    }

    /**
     * Empties the tabung table. The connection stays open for the helper's next call.
     */
    public void deleteTabungJumaatAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_TABUNG);
    }

    /**
     * Removes one income row by id. The other rows keep their ids.
     */
    public void deletePendapatan(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_PENDAPATAN+" where id='"+id+"'");
    }

    public void deletePendapatanAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_PENDAPATAN);
    }

    public void deletePerbelanjaan(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_PERBELANJAAN+" where id='"+id+"'");
    }

    public void deletePerbelanjaanAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_PERBELANJAAN);
    }

    public void deleteInfoKuliah(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_INFO_KULIAH+" where id='"+id+"'");
    }

    /**
     * Empties the kuliah table without closing the connection. deleteAllTarikhPenting does the
     * same and closes it.
     */
    public void deleteInfoKuliahAll(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_INFO_KULIAH);
    }

    public void deleteJadualKuliah(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_JADUAL_KULIAH+" where id='"+id+"'");
    }

    /**
     * Removes one tugasan row. No other row is renumbered, because these tables have no position
     * column.
     */
    public void deleteTugasan(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_TUGASAN+" where id='"+id+"'");
    }

    public void deleteSenaraiNama(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_SENARAI_NAMA+" where id='"+id+"'");
    }

    public void deleteSenaraiMasaSolat(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_SENARAI_MASA_SOLAT+" where id='"+id+"'");
    }

    public void deleteRunning(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_RUNNING+" where id='"+id+"'");
    }

    /**
     * Removes one premium row by id. getAllPremium then reports the next first row, or an empty
     * map.
     */
    public void deletePremium(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_PREMIUM+" where id='"+id+"'");
    }

    /**
     * Empties the running-text list. getRowCountRunning returns 0 afterwards.
     */
    public void deleteAllRunning(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_RUNNING);
    }

    public void deleteAllTarikhPenting(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+ TABLE_INFO_KULIAH);
        db.close();
    }

    /**
     * Empties table_video. The next addInfoVideo finds no maximum and starts positions at 1 again.
     */
    public void deleteAllVideo(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+ TABLE_VIDEO);
        db.close();
    }

    /**
     * Empties the banner table. The next addInfoBanner restarts positions at 1.
     */
    public void deleteAllBanner(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM "+ TABLE_BANNER);
        db.close();
    }

    /**
     * Removes one row from table_info_gambar. The banner table is not affected.
     */
    public void deleteInfoGambarA(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_INFO_GAMBAR+" where id='"+id+"'");
    }

    public void deleteInfoVideoA(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_INFO_VIDEO+" where id='"+id+"'");
    }

    /**
     * Removes one banner, then renumbers the remaining ones 1 to n in their current position order
     * so that no gap is left. For example, positions 1, 2, 3, 4 with the second deleted become 1,
     * 2, 3.
     */
    public void deleteInfoBanner(int id, int kedudukan) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Hapus data berdasarkan id
        db.execSQL("DELETE FROM " + TABLE_BANNER + " WHERE id = ?", new Object[]{id});

        // Update nilai KEY_KEDUDUKAN untuk semua data
        Cursor cursor = db.rawQuery("SELECT id, CAST(" + KEY_KEDUDUKAN + " AS INTEGER) AS kedudukan_int FROM " + TABLE_BANNER + " ORDER BY kedudukan_int", null);
        int newKedudukan = 1; // Awal dari kedudukan baru
        if (cursor.moveToFirst()) {
            do {
                // The query selects the column plainly as id, so looking it up under KEY_ID ("id")
                // finds it.
                int currentId = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                ContentValues values = new ContentValues();
                values.put(KEY_KEDUDUKAN, newKedudukan); // Update kedudukan sesuai urutan
                String whereClause = KEY_ID + " = ?";
                String[] whereArgs = {String.valueOf(currentId)};
                db.update(TABLE_BANNER, values, whereClause, whereArgs);
                newKedudukan++; // Tambah kedudukan untuk data berikutnya
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    /**
     * Same delete-and-renumber steps as deleteInfoBanner, on table_video. Banner positions are
     * left alone.
     */
    public void deleteInfoVideo(int id, int kedudukan) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Hapus data berdasarkan id
        db.execSQL("DELETE FROM " + TABLE_VIDEO + " WHERE id = ?", new Object[]{id});

        // Update nilai KEY_KEDUDUKAN untuk semua data
        Cursor cursor = db.rawQuery("SELECT id, CAST(" + KEY_KEDUDUKAN + " AS INTEGER) AS kedudukan_int FROM " + TABLE_VIDEO + " ORDER BY kedudukan_int", null);
        int newKedudukan = 1; // Awal dari kedudukan baru
        if (cursor.moveToFirst()) {
            do {
                // Each remaining row is written back with its rank in the sorted result: the first
                // one read gets 1, the next 2, and so on.
                int currentId = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                ContentValues values = new ContentValues();
                values.put(KEY_KEDUDUKAN, newKedudukan); // Update kedudukan sesuai urutan
                String whereClause = KEY_ID + " = ?";
                String[] whereArgs = {String.valueOf(currentId)};
                db.update(TABLE_VIDEO, values, whereClause, whereArgs);
                newKedudukan++; // Tambah kedudukan untuk data berikutnya
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }

    /**
     * Counts all banners regardless of dates, so it can exceed the number getAllInfoGambar
     * returns. COUNT(*) gives one row, with 0 when the table is empty.
     */
    public int totalBanner() {

        SQLiteDatabase db = this.getWritableDatabase();
        String countQuery = "SELECT COUNT(*) FROM " + TABLE_BANNER;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = 0;
        if (cursor.moveToFirst()) {
            rowCount = cursor.getInt(0);
        }
        cursor.close();
        db.close();

        return rowCount;
    }

    /**
     * All video rows, active or not. getRowCountInfoVideo is the count that applies the date
     * filter.
     */
    public int totalVideo() {

        SQLiteDatabase db = this.getWritableDatabase();
        String countQuery = "SELECT COUNT(*) FROM " + TABLE_VIDEO;
        Cursor cursor = db.rawQuery(countQuery, null);
        int rowCount = 0;
        if (cursor.moveToFirst()) {
            rowCount = cursor.getInt(0);
        }
        cursor.close();
        db.close();

        return rowCount;
    }

    /**
     * Empties ten tables: info, running, prayer times, update time, kuliah, jadual, info_gambar,
     * speed, limit and premium. It leaves info_dua, the two senarai lists, tabung, income,
     * expense, banner, video, info_video and tugasan untouched. Single-row tables emptied here get
     * id 1 again on their next insert.
     */
    public void resetTables() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_INFO, null, null);
        db.delete(TABLE_RUNNING, null, null);
        db.delete(TABLE_CONTENT, null, null);
        db.delete(TABLE_UPDATE_WAKTU_SOLAT, null, null);
        db.delete(TABLE_INFO_KULIAH, null, null);
        db.delete(TABLE_JADUAL_KULIAH, null, null);
        db.delete(TABLE_INFO_GAMBAR, null, null);
        db.delete(TABLE_INFO_SPEED, null, null);
        db.delete(TABLE_INFO_LIMIT, null, null);
        db.delete(TABLE_PREMIUM, null, null);

        db.close();

    }

    /**
     * Empties only the prayer-time table. Afterwards getTarikh returns "empty", the time getters
     * fall back to "00:00" and getHari returns "".
     */
    public void deleteContent(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_CONTENT, null, null);

        db.close();

    }

    /**
     * Updates only row 1 and returns the number of rows changed, which is 0 if addInfo has not yet
     * created that row.
     */
    public int updateInfo(String nama, String alamat, String azan, String iqamat, String sedang_solat, String waktu_jumaat) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAMA, nama);
        values.put(KEY_ALAMAT, alamat);
        values.put(KEY_AZAN, azan);
        values.put(KEY_IQAMAT, iqamat);
        values.put(KEY_SEDANG_SOLAT, sedang_solat);
        values.put(KEY_WAKTU_JUMAAT, waktu_jumaat);

        // updating row
        return db.update(TABLE_INFO, values, KEY_ID + " = 1", null);
    }

    /**
     * Moves one banner to a new position and shifts the banners in between by one place. The
     * shifts and the final write run in a single transaction, so either all of them commit or none
     * do. The return value is the number of rows in the final update.
     */
    public int updateInfoBanner(String kedudukan, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected = 0;

        db.beginTransaction();
        try {
            int oldKedudukanInt = 0;
            // Parsing happens before any write. A non-numeric value throws, the catch skips
            // setTransactionSuccessful, endTransaction rolls back, and 0 is returned.
            int kedudukanInt = Integer.parseInt(kedudukan);

            // Dapatkan kedudukan lama dari entri yang diupdate
            String query = "SELECT CAST(" + KEY_KEDUDUKAN + " AS INTEGER) AS kedudukan_int FROM " + TABLE_BANNER + " WHERE " + KEY_ID + " = ?";
            // Reads the row's current position as an integer through the cast. The alias
            // kedudukan_int is the name getColumnIndex looks up.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                oldKedudukanInt = cursor.getInt(cursor.getColumnIndex("kedudukan_int"));
            }
            cursor.close();

            if (kedudukanInt != oldKedudukanInt) {
                // Moving to a smaller number: rows from the target up to just below the old slot
                // each move one place later. For example, with old 4 and new 2, the rows at 2 and
                // 3 become 3 and 4, which frees 2.
                if (kedudukanInt < oldKedudukanInt) {
                    // Update entri untuk menggeser kedudukan
                    String updateQuery = "UPDATE " + TABLE_BANNER + " SET " + KEY_KEDUDUKAN + " = CAST(" + KEY_KEDUDUKAN + " AS INTEGER) + 1 WHERE CAST(" + KEY_KEDUDUKAN + " AS INTEGER) >= ? AND CAST(" + KEY_KEDUDUKAN + " AS INTEGER) < ?";
                    db.execSQL(updateQuery, new String[]{String.valueOf(kedudukanInt), String.valueOf(oldKedudukanInt)});
                } else if (kedudukanInt > oldKedudukanInt) {
                    // Update entri untuk menggeser kedudukan
                    String updateQuery = "UPDATE " + TABLE_BANNER + " SET " + KEY_KEDUDUKAN + " = CAST(" + KEY_KEDUDUKAN + " AS INTEGER) - 1 WHERE CAST(" + KEY_KEDUDUKAN + " AS INTEGER) > ? AND CAST(" + KEY_KEDUDUKAN + " AS INTEGER) <= ?";
                    db.execSQL(updateQuery, new String[]{String.valueOf(oldKedudukanInt), String.valueOf(kedudukanInt)});
                }

                // Update entri yang diinginkan
                ContentValues values = new ContentValues();
                // The moved row is written last. Both shift ranges exclude the old value, so the
                // shift leaves this row alone while positions are distinct.
                values.put(KEY_KEDUDUKAN, String.valueOf(kedudukanInt)); // Update kedudukan

                String whereClause = KEY_ID + " = ?";
                String[] whereArgs = {String.valueOf(id)};

                // Gives 1 when the row exists. When the new position equals the old one, this
                // block is skipped and 0 is returned with nothing written.
                rowsAffected = db.update(TABLE_BANNER, values, whereClause, whereArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return rowsAffected;
    }

    /**
     * tarikh needs the dd-MM-yyyy layout, because the active-date queries read it by character
     * position. The single update runs in a transaction and returns 1, or 0 for an unknown id.
     */
    public int updateInfoBannerTarikhMula(String tarikh, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected = 0;

        db.beginTransaction();
        try {

            // Update entri yang diinginkan
            ContentValues values = new ContentValues();
            values.put(KEY_TARIKH_MULA, tarikh);

            String whereClause = KEY_ID + " = ?";
            String[] whereArgs = {String.valueOf(id)};

            rowsAffected = db.update(TABLE_BANNER, values, whereClause, whereArgs);
            db.setTransactionSuccessful();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return rowsAffected;
    }

    /**
     * Same as updateInfoBannerTarikhMula for the end date. An end date earlier than the start date
     * makes the banner match on no day.
     */
    public int updateInfoBannerTarikhTamat(String tarikh, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected = 0;

        db.beginTransaction();
        try {

            // Update entri yang diinginkan
            ContentValues values = new ContentValues();
            values.put(KEY_TARIKH_TAMAT, tarikh);

            String whereClause = KEY_ID + " = ?";
            String[] whereArgs = {String.valueOf(id)};

            rowsAffected = db.update(TABLE_BANNER, values, whereClause, whereArgs);
            db.setTransactionSuccessful();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return rowsAffected;
    }

    /**
     * Same move-and-shift steps as updateInfoBanner, on table_video. A non-numeric position throws
     * before any write and returns 0.
     */
    public int updateInfoVideo(String kedudukan, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected = 0;

        db.beginTransaction();
        try {
            int oldKedudukanInt = 0;
            int kedudukanInt = Integer.parseInt(kedudukan);

            // Dapatkan kedudukan lama dari entri yang diupdate
            String query = "SELECT CAST(" + KEY_KEDUDUKAN + " AS INTEGER) AS kedudukan_int FROM " + TABLE_VIDEO + " WHERE " + KEY_ID + " = ?";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});
            if (cursor.moveToFirst()) {
                oldKedudukanInt = cursor.getInt(cursor.getColumnIndex("kedudukan_int"));
            }
            cursor.close();

            // Same path as the banner version: equal positions skip every write, and unequal ones
            // shift the rows in between before the moved row is set.
            if (kedudukanInt != oldKedudukanInt) {
                if (kedudukanInt < oldKedudukanInt) {
                    // Update entri untuk menggeser kedudukan
                    String updateQuery = "UPDATE " + TABLE_VIDEO + " SET " + KEY_KEDUDUKAN + " = CAST(" + KEY_KEDUDUKAN + " AS INTEGER) + 1 WHERE CAST(" + KEY_KEDUDUKAN + " AS INTEGER) >= ? AND CAST(" + KEY_KEDUDUKAN + " AS INTEGER) < ?";
                    db.execSQL(updateQuery, new String[]{String.valueOf(kedudukanInt), String.valueOf(oldKedudukanInt)});
                } else if (kedudukanInt > oldKedudukanInt) {
                    // Update entri untuk menggeser kedudukan
                    String updateQuery = "UPDATE " + TABLE_VIDEO + " SET " + KEY_KEDUDUKAN + " = CAST(" + KEY_KEDUDUKAN + " AS INTEGER) - 1 WHERE CAST(" + KEY_KEDUDUKAN + " AS INTEGER) > ? AND CAST(" + KEY_KEDUDUKAN + " AS INTEGER) <= ?";
                    db.execSQL(updateQuery, new String[]{String.valueOf(oldKedudukanInt), String.valueOf(kedudukanInt)});
                }

                // Update entri yang diinginkan
                ContentValues values = new ContentValues();
                values.put(KEY_KEDUDUKAN, String.valueOf(kedudukanInt)); // Update kedudukan

                String whereClause = KEY_ID + " = ?";
                String[] whereArgs = {String.valueOf(id)};

                rowsAffected = db.update(TABLE_VIDEO, values, whereClause, whereArgs);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return rowsAffected;
    }

    /**
     * Sets the start date of one video row by id. It needs the dd-MM-yyyy layout that
     * getAllInfoGambarVideo slices.
     */
    public int updateInfoVideoTarikhMula(String tarikh, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected = 0;

        db.beginTransaction();
        try {

            // Update entri yang diinginkan
            ContentValues values = new ContentValues();
            values.put(KEY_TARIKH_MULA, tarikh);

            String whereClause = KEY_ID + " = ?";
            String[] whereArgs = {String.valueOf(id)};

            rowsAffected = db.update(TABLE_VIDEO, values, whereClause, whereArgs);
            db.setTransactionSuccessful();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return rowsAffected;
    }

    /**
     * Sets the end date of one video row. The date counts as inclusive in the active-date filters.
     */
    public int updateInfoVideoTarikhTamat(String tarikh, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        int rowsAffected = 0;

        db.beginTransaction();
        try {

            // Update entri yang diinginkan
            ContentValues values = new ContentValues();
            values.put(KEY_TARIKH_TAMAT, tarikh);

            String whereClause = KEY_ID + " = ?";
            String[] whereArgs = {String.valueOf(id)};

            rowsAffected = db.update(TABLE_VIDEO, values, whereClause, whereArgs);
            db.setTransactionSuccessful();
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return rowsAffected;
    }


    /**
     * Rewrites all three fields of row 1 and returns 0 if addInfoDua has not yet created it.
     */
    public int updateInfoDua(String jumaat, String pendapatan, String perbelanjaan) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_JUMAAT, jumaat);
        values.put(KEY_PENDAPATAN, pendapatan);
        values.put(KEY_PERBELANJAAN, perbelanjaan);

        // updating row
        return db.update(TABLE_INFO_DUA, values, KEY_ID + " = 1", null);
    }

    /**
     * Overwrites only the nama column of info row 1 and leaves the other five columns as they are.
     */
    public int updateInfoServer(String niatDrServer) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAMA, niatDrServer);

        // updating row
        return db.update(TABLE_INFO, values, KEY_ID + " = 1", null);
    }

    /**
     * Replaces the seven times of one prayer-time row, chosen by id. The code, date, day and
     * server date stay unchanged.
     */
    public int updateCorrection(int id, String imsak, String subuh, String syuruk, String zohor, String asar,String maghrib, String isyak) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMSAK, imsak);
        values.put(KEY_SUBUH, subuh);
        values.put(KEY_SYURUK, syuruk);
        values.put(KEY_ZOHOR, zohor);
        values.put(KEY_ASAR, asar);
        values.put(KEY_MAGHRIB, maghrib);
        values.put(KEY_ISYAK, isyak);

        // updating row
        return db.update(TABLE_CONTENT, values, KEY_ID + " =" + id, null);
    }

    /**
     * Changes the flag of the premium row with this id and returns how many rows matched, 0 or 1.
     */
    public int updatePremium(String text, int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PREMIUMORNOT, text);

        // updating row
        return db.update(TABLE_PREMIUM, values, KEY_ID + " =" + id, null);
    }

    /**
     * Replaces the text of one running-text row. The int id is concatenated into the WHERE as a
     * number.
     */
    public int updateRunning(String runText, int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, runText);

        // updating row
        return db.update(TABLE_RUNNING, values, KEY_ID + " =" + id, null);
    }

    public int updateSenaraiMasaSolat(String runText, int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, runText);

        // updating row
        return db.update(TABLE_SENARAI_MASA_SOLAT, values, KEY_ID + " =" + id, null);
    }

    public int updateSenaraiNama(String runText, int id) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEXT, runText);

        // updating row
        return db.update(TABLE_SENARAI_NAMA, values, KEY_ID + " =" + id, null);
    }

    /**
     * tarikh is split on '-' and the three parts are taken before the database is opened. A value
     * with fewer than two dashes throws ArrayIndexOutOfBoundsException, and nothing is written.
     */
    public int updateTabungJumaat(String nota, String tarikh, int id, String jumlah) {
        String[] parts = tarikh.split("-");

        String part1 = parts[0];
        String part2 = parts[1];
        String part3 = parts[2];

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOTA, nota);
        values.put(KEY_TARIKH, tarikh);
        values.put(KEY_JUMLAH, jumlah);

        // updating row
        return db.update(TABLE_TABUNG, values, KEY_ID + " =" + id, null);
    }

    public int updatePendapatan(String nota,int id, String jumlah) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOTA, nota);
        values.put(KEY_JUMLAH, jumlah);

        // updating row
        return db.update(TABLE_PENDAPATAN, values, KEY_ID + " =" + id, null);
    }

    public int updatePerbelanjaan(String nota,int id, String jumlah) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOTA, nota);
        values.put(KEY_JUMLAH, jumlah);

        // updating row
        return db.update(TABLE_PERBELANJAAN, values, KEY_ID + " =" + id, null);
    }

    /**
     * tarikhInfo is split on '-' and three parts are taken first, so it needs at least two dashes
     * or the call throws before any write. content_jenis is not part of this update.
     */
    public int updateInfoKuliah(String info, String tarikhInfo, String masaInfo, String tugasansatu, int id, String jenis) {
        String[] parts = tarikhInfo.split("-");

        String tarikhMasa = parts[0];
        String part2 = parts[1];
        String part3 = parts[2];

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_INFO, info);
        values.put(KEY_TARIKH_INFO, tarikhInfo);
        values.put(KEY_MASA_INFO, masaInfo);
        values.put(KEY_INFO_PENCERAMAH, tugasansatu);
        values.put(KEY_TARIKH_MASA, jenis);

        // updating row
        return db.update(TABLE_INFO_KULIAH, values, KEY_ID + " =" + id, null);
    }

    /**
     * Same split precondition as updateInfoKuliah, applied before writing to the jadual table.
     * content_jenis keeps its stored value.
     */
    public int updateJadualKuliah(String info, String tarikhInfo, String masaInfo, String tugasansatu, int id, String jenis) {
        String[] parts = tarikhInfo.split("-");

        String tarikhMasa = parts[0];
        String part2 = parts[1];
        String part3 = parts[2];

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_INFO, info);
        values.put(KEY_TARIKH_INFO, tarikhInfo);
        values.put(KEY_MASA_INFO, masaInfo);
        values.put(KEY_INFO_PENCERAMAH, tugasansatu);
        values.put(KEY_TARIKH_MASA, jenis);

        // updating row
        return db.update(TABLE_JADUAL_KULIAH, values, KEY_ID + " =" + id, null);
    }

    /**
     * Rewrites all eight data columns of one tugasan row. tarikhMasa is the value the display
     * queries compare and sort on.
     */
    public int updateTugasan(int id, String jenis, String tarikhInfo, String masaInfo, String tugasansatu, String imamNama, String tugasandua, String bilalNama,String tarikhMasa) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_JENIS, jenis);
        values.put(KEY_TARIKH_INFO, tarikhInfo);
        values.put(KEY_MASA_INFO, masaInfo);
        values.put(KEY_INFO_TUGASAN_SATU, tugasansatu);
        values.put(KEY_INFO_IMAM, imamNama);
        values.put(KEY_INFO_TUGASAN_DUA, tugasandua);
        values.put(KEY_INFO_BILAL, bilalNama);
        values.put(KEY_TARIKH_MASA, tarikhMasa);

        // updating row
        return db.update(TABLE_TUGASAN, values, KEY_ID + " =" + id, null);
    }

    /**
     * Changes only the running-text limit in row 1. The kuliah and banner limits stay as they are.
     */
    public int updateLimitRun(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LIMIT_RUNNING, text);

        // updating row
        return db.update(TABLE_INFO_LIMIT, values, KEY_ID + " = 1", null);
    }

    /**
     * Changes only the banner limit of row 1 and returns 0 when that row does not exist.
     */
    public int updateLimitBanner(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LIMIT_BANNER, text);

        // updating row
        return db.update(TABLE_INFO_LIMIT, values, KEY_ID + " = 1", null);
    }

    /**
     * Changes only the kuliah limit of row 1.
     */
    public int updateLimitKuliah(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_LIMIT_KULIAH, text);

        // updating row
        return db.update(TABLE_INFO_LIMIT, values, KEY_ID + " = 1", null);
    }

    /**
     * Single-column update of row 1. updateSpeed sets all three speeds in one statement.
     */
    public int updateSpeedRun(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SPEED_RUNNING, text);

        // updating row
        return db.update(TABLE_INFO_SPEED, values, KEY_ID + " = 1", null);
    }

    public int updateSpeedKuliah(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SPEED_KULIAH, text);

        // updating row
        return db.update(TABLE_INFO_SPEED, values, KEY_ID + " = 1", null);
    }

    public int updateSpeedBanner(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SPEED_BANNER, text);

        // updating row
        return db.update(TABLE_INFO_SPEED, values, KEY_ID + " = 1", null);
    }

    /**
     * Sets the running, kuliah and banner speeds together on row 1. Passing the current value
     * keeps a speed unchanged.
     */
    public int updateSpeed(String text, String text2, String text3) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SPEED_RUNNING, text);
        values.put(KEY_SPEED_KULIAH, text2);
        values.put(KEY_SPEED_BANNER, text3);

        // updating row
        return db.update(TABLE_INFO_SPEED, values, KEY_ID + " = 1", null);
    }

    /**
     * Changes seq in row 1, the value getUpdateWaktuSolat returns. Until addUpdateWaktuSolat has
     * run, this changes 0 rows.
     */
    public int updateUpdateWaktuSolat(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_SEQ, text);

        // updating row
        return db.update(TABLE_UPDATE_WAKTU_SOLAT, values, KEY_ID + " = 1", null);
    }

    /**
     * Changes the date column in row 1, read back by getUpdateWaktuSolatDate. The stored seq is
     * not touched.
     */
    public int updateUpdateWaktuSolatDate(String text) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_DATE, text);

        // updating row
        return db.update(TABLE_UPDATE_WAKTU_SOLAT, values, KEY_ID + " = 1", null);
    }


}
