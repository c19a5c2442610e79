/*
 * Room data access for the pingdetailsreport table: it inserts one report, reads every row back
 * into PingDetailsReport objects, and deletes all rows. Insert and delete run inside a database
 * transaction, so a failure rolls the change back, while the read runs a plain query. Four
 * converter instances turn the stored app, config, device and serverSelectionResult column strings
 * back into objects on read. The insertion adapter is built with a reference to this DAO. Each
 * method first asserts that it is not running inside a suspending transaction.
 */
package com.obrazo.sdk.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrazo.sdk.database.SDKRoomDatabase_Impl;
import com.obrazo.sdk.database.closestpingdetails.AppConverter;
import com.obrazo.sdk.database.closestpingdetails.ConfigConverter;
import com.obrazo.sdk.database.closestpingdetails.DeviceConverter;
import com.obrazo.sdk.database.closestpingdetails.PingDetailsReport;
import com.obrazo.sdk.database.closestpingdetails.ServerSelectionResultConverter;

import java.util.ArrayList;

public final class PingDetailsDAO_Impl implements PingDetailsDAO {

    public final SDKRoomDatabase_Impl database;

    /**
     * Built with this DAO, the database and selector 0; insert hands each row write to it.
     */
    public final PingDetailsInsertionAdapter insertionAdapter;

    public final AppConverter appConverter = new AppConverter();
    public final ConfigConverter configConverter = new ConfigConverter();
    public final DeviceConverter deviceConverter = new DeviceConverter();
    public final ServerSelectionResultConverter serverSelectionResultConverter = new ServerSelectionResultConverter();

    /**
     * Shared DELETE statement built with index 16, which TableClearStatement maps to clearing
     * pingdetailsreport; deleteAll reuses this compiled statement instead of preparing new SQL on
     * every call.
     */
    public final TableClearStatement clearStatement;

    public PingDetailsDAO_Impl(SDKRoomDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new PingDetailsInsertionAdapter(this, database, 0);

        this.clearStatement = new TableClearStatement(database, 16);
    }

    @Override
    public final void insert(PingDetailsReport pingDetailsReport) {
        RoomDatabase __db = this.database;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            this.insertionAdapter.insert(pingDetailsReport);
            // Without this mark, endTransaction rolls the insert back, so an exception thrown by
            // the adapter leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The query has no bind arguments, so it is acquired with 0 parameters; it goes back to
        // Room's pool in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from pingdetailsreport", 0);

        RoomDatabase __db = this.database;
        __db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(__db, _statement, /* maybeCopy= */ false, /* signal= */ null);
        try {
            // Column indexes are looked up once by name before iterating; a missing column throws
            // instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfMeasurementId = CursorUtil.getColumnIndexOrThrow(cursor, "measurementId");
            int _cursorIndexOfMeasurementType = CursorUtil.getColumnIndexOrThrow(cursor, "measurementType");
            int _cursorIndexOfPingDetailsApp = CursorUtil.getColumnIndexOrThrow(cursor, "app");
            int _cursorIndexOfPingDetailsConfig = CursorUtil.getColumnIndexOrThrow(cursor, "config");
            int _cursorIndexOfPingDetailsDevice = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int _cursorIndexOfPingDetailsServerSelectionResult = CursorUtil.getColumnIndexOrThrow(cursor, "serverSelectionResult");

            // Capacity comes from the row count; an empty table yields an empty list, never null.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                PingDetailsReport item = new PingDetailsReport();
                // id is read as a primitive long with no null check.
                item.id = cursor.getLong(_cursorIndexOfId);

                if (cursor.isNull(_cursorIndexOfMeasurementId)) {
                    item.measurementId = null;
                } else {
                    item.measurementId = cursor.getString(_cursorIndexOfMeasurementId);
                }

                if (cursor.isNull(_cursorIndexOfMeasurementType)) {
                    item.measurementType = null;
                } else {
                    item.measurementType = cursor.getString(_cursorIndexOfMeasurementType);
                }

                // A NULL column reaches the converter as null, so the resulting app value depends
                // on how the converter handles null.
                String _appString = cursor.isNull(_cursorIndexOfPingDetailsApp) ? null : cursor.getString(_cursorIndexOfPingDetailsApp);
                item.app = appConverter.convertToEntityAttribute(_appString);

                String _configString = cursor.isNull(_cursorIndexOfPingDetailsConfig) ? null : cursor.getString(_cursorIndexOfPingDetailsConfig);
                item.config = configConverter.convertToEntityAttribute(_configString);

                String _deviceString = cursor.isNull(_cursorIndexOfPingDetailsDevice) ? null : cursor.getString(_cursorIndexOfPingDetailsDevice);
                item.device = deviceConverter.convertToEntityAttribute(_deviceString);

                String _resultString = cursor.isNull(_cursorIndexOfPingDetailsServerSelectionResult) ? null : cursor.getString(_cursorIndexOfPingDetailsServerSelectionResult);
                item.serverSelectionResult = serverSelectionResultConverter.convertToEntityAttribute(_resultString);

                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed and the statement released even when a column lookup or a
            // converter throws.
            cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase __db = this.database;
        __db.assertNotSuspendingTransaction();

        // acquire hands out the cached compiled statement; the release in finally must run so
        // later calls can reuse it.
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in one statement; the count of affected rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            this.clearStatement.release(_stmt);
        }
    }
}
