/*
 * Owns a SQLite file with three tables: measurement rows that hold encoded JSON samples, a
 * key/value preferences table and timestamped stats records. Callers reach the shared helper
 * through getInstance or instance, and both route through Companion, which fills the volatile
 * instance field. Measurements come in through insertMeasurement, are read oldest first in batches
 * of up to 200 by getRecentMeasurements, and are then removed by id with deleteMeasurementsByIds.
 * Most writes swallow exceptions, so a failed insert or delete gives the caller no signal.
 */
package crowd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import mapper.NetworkInfoMapper;

import sdk.data.SampleBase;
import sdk.data.enums.MeasurementType;
import sdk.data.model.time.TrueTime;
import sdk.network.data.local.db.Measurement;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set only by CrowdDatabaseProvider.getDatabase. It is volatile so that the unlocked first
     * read there sees a fully built helper.
     */
    public static volatile DatabaseHelper instance;

    public static final CrowdDatabaseProvider Companion = new CrowdDatabaseProvider();


    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Both accessors return the same shared helper; the context matters only on the first call,
     * when the helper is created.
     */
    public static DatabaseHelper getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public static DatabaseHelper instance(Context context) {
        return Companion.getDatabase(context);
    }

    /** The value stored under key in the preferences table, or null. */
    public final String getPreference(String key) {
        try (Cursor cursor = getReadableDatabase().query("preferences", new String[]{"value"}, "key = ?",
                new String[]{key}, null, null, null)) {
            // key is the primary key, so at most one row matches, and an absent key gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public final long getLongPreference(String key, long defaultValue) {
        String value = getPreference(key);
        // A missing value and a non-numeric one such as "abc" both fall back to defaultValue.
        if (value == null) return defaultValue;
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final void putPreference(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        // CONFLICT_REPLACE means a second put with an existing key overwrites that row instead of
        // failing.
        getWritableDatabase().insertWithOnConflict("preferences", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final void putLongPreference(String key, long value) {
        // Stored as decimal text, which getLongPreference parses back.
        putPreference(key, String.valueOf(value));
    }

    /** Stores one collection-stats record in the stats table. */
    public final void insertStats(long timestamp, String statsData) {
        ContentValues values = new ContentValues();
        values.put("timestamp", timestamp);
        values.put("stats_data", statsData);
        try {
            // Errors are swallowed, so a failed insert is not reported to the caller.
            getWritableDatabase().insert("stats", null, values);
        } catch (Exception e) {
        }
    }


    public final ArrayList<Measurement> getRecentMeasurements() {
        ArrayList<Measurement> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String limit = String.valueOf(200);
        Cursor cursor = null;

        try {
            // Sorted by timestamp ascending and capped at 200 rows, so each read-then-delete cycle
            // drains the oldest entries first.
            cursor = db.query("measurement", null, null, null, null, null, "timestamp", limit);

            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"));
                String measurementType = cursor.getString(cursor.getColumnIndexOrThrow("measurement_type"));
                // valueOf throws on an unknown type name; the outer catch absorbs this, which ends
                // the loop and returns the rows read so far.
                MeasurementType measurementTypeEnumValue = MeasurementType.valueOf(measurementType);
                String measurementEncodedValue = cursor.getString(cursor.getColumnIndexOrThrow("measurement_value"));
                String measurementValue = "";

                // A value that fails to decode is kept as an empty string, and its row is still
                // returned.
                try {
                    measurementValue = NetworkInfoMapper.decode(measurementEncodedValue);
                } catch (Exception e) {
                }

                list.add(new Measurement(id, timestamp, measurementTypeEnumValue, measurementValue));
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return list;
    }

    /**
     * @param ids The measurement ids
     */
    public final void deleteMeasurementsByIds(ArrayList<Long> ids) {
        // A null list throws NullPointerException here, before any database work.
        ids.getClass();
        if (!ids.isEmpty()) {
            SQLiteDatabase db = this.getWritableDatabase();
            // One placeholder per id, so three ids give "?,?,?", and each id is bound as text.
            String placeholders = String.join(",", java.util.Collections.nCopies(ids.size(), "?"));
            ArrayList<String> idStrings = new ArrayList<String>(ids.size());

            for (Long id : ids) {
                idStrings.add(String.valueOf(id.longValue()));
            }

            String[] selectionArgs = idStrings.toArray(new String[0]);
            String whereClause = "id IN (" + placeholders + ")";
            try {
                db.delete("measurement", whereClause, selectionArgs);
            } catch (Exception e) {
            }


        }
    }

    public final void insertMeasurement(MeasurementType measurementType, SampleBase measurementData) {
        measurementType.getClass();
        SQLiteDatabase db;
        try {
            // Serialized to JSON with the shared Gson instance, then passed through
            // NetworkInfoMapper.encode; getRecentMeasurements reverses this with decode.
            String encoded = NetworkInfoMapper.encode(sdk.network.data.remote.network.HiveJson.gson.toJson(measurementData));
            ContentValues values = new ContentValues();
            // Wall-clock time at insertion, which getRecentMeasurements uses for ordering.
            values.put("timestamp", System.currentTimeMillis());
            values.put("measurement_type", measurementType.name());
            values.put("measurement_value", encoded);
            db = this.getWritableDatabase();
            db.insert("measurement", null, values);
        } catch (Exception e) {
        }

    }

    public final void deleteStatsBefore(TrueTime date) {
        date.getClass();
        SQLiteDatabase db = this.getWritableDatabase();
        String[] selectionArgs = new String[1];
        // Truncates to midnight UTC, since fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
        // MILLISECOND. For example, a timestamp at 15:30 UTC becomes 00:00 UTC of the same day, so
        // that day's stats are kept and only earlier days are deleted.
        Calendar startOfDayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        startOfDayCalendar.setTimeInMillis(date.getTimestamp());
        startOfDayCalendar.set(11, 0);
        startOfDayCalendar.set(12, 0);
        startOfDayCalendar.set(13, 0);
        startOfDayCalendar.set(14, 0);
        long timestampAtStartOfDay = startOfDayCalendar.getTimeInMillis();
        selectionArgs[0] = String.valueOf(timestampAtStartOfDay);


        try {
            String whereClause = "timestamp < ?";
            db.delete("stats", whereClause, selectionArgs);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        db.getClass();
        super.onConfigure(db);
        // Write-ahead logging lets reads go on while a write is in progress.
        db.enableWriteAheadLogging();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.getClass();
        // A fresh install creates all three tables of the version 2 schema at once.
        db.execSQL("\n        CREATE TABLE measurement (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            timestamp INTEGER NOT NULL,\n            measurement_type TEXT NOT NULL,\n            measurement_value TEXT NOT NULL\n        )");
        db.execSQL("\n        CREATE TABLE preferences (\n            key TEXT PRIMARY KEY,\n            value TEXT\n        )");
        db.execSQL("\n        CREATE TABLE stats (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            timestamp INTEGER NOT NULL,\n            stats_data TEXT NOT NULL\n        )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.getClass();
        // Upgrading from version 1 adds only the stats table and leaves existing measurement and
        // preferences rows in place.
        if (oldVersion == 1) {
            db.execSQL("\n        CREATE TABLE stats (\n            id INTEGER PRIMARY KEY AUTOINCREMENT,\n            timestamp INTEGER NOT NULL,\n            stats_data TEXT NOT NULL\n        )");
        }

    }

}
