/*
 * Supplies the SQL for Room's shared, reusable delete statements, with one class serving many
 * tables through an integer index fixed at construction. Most indexes clear a whole table. Indexes
 * 9, 12, 14 and 25 contain ? placeholders that callers must bind before executing. Room calls
 * createQuery when it first compiles the statement, so the index must already be set at that
 * point.
 */
package com.obrazo.sdk.database.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TableClearStatement extends SharedSQLiteStatement {
    /**
     * Set once per instance; any value outside 0..27, including a negative one, falls through to
     * the default branch.
     */
    public final int statementId;

    public TableClearStatement(RoomDatabase RoomDatabase, int statementId) {
        super(RoomDatabase);
        this.statementId = statementId;
    }

    @Override
    @NonNull
    public final String createQuery() {
        switch (statementId) {
            case 0: return "DELETE FROM cellinfometric";
            case 1: return "DELETE FROM connectionmetric";
            case 2: return "DELETE FROM connectiontimeactive";
            case 3: return "DELETE FROM connectiontimepassive";
            case 4: return "DELETE FROM coveragemetric";
            case 5: return "DELETE FROM datausagemetric";
            case 6: return "DELETE FROM deviceinfometric";
            case 7: return "DELETE FROM filetransferserver";
            case 8: return "DELETE FROM filetransfermetric";
            // Keeps only the newest N gamelatency rows by timestamp, with N bound to the single
            // placeholder; binding 0 removes them all.
            case 9: return "DELETE FROM gamelatency WHERE id NOT IN (SELECT id FROM gamelatency ORDER BY timestamp DESC LIMIT ?)";
            case 10: return "DELETE FROM game";
            case 11: return "DELETE FROM gameinfometric";
            // Three placeholders, bound in order: game name, server URL, load flag.
            case 12: return "DELETE FROM gameinfometric WHERE gameName = ? AND serverUrl = ? AND isUnderAdditionalLoad = ?";
            case 13: return "DELETE FROM pageloadscore";
            // Removes scores whose timestamp is earlier than the bound value.
            case 14: return "DELETE from pageloadscore WHERE timestamp < ?";
            case 15: return "DELETE FROM pageloadmetric";
            case 16: return "DELETE FROM pingdetailsreport";
            case 17: return "DELETE FROM preferences";
            case 18: return "DELETE FROM settings";
            case 19: return "DELETE FROM shortformvideometric";
            case 20: return "DELETE FROM timestamps";
            case 21: return "DELETE FROM traceroutemetric";
            case 22: return "DELETE FROM TrafficProfileMetric";
            case 23: return "DELETE FROM timetointeractionmetric";
            case 24: return "DELETE FROM videoloadscore";
            case 25: return "DELETE from videoloadscore WHERE timestamp < ?";
            case 26: return "DELETE FROM videometric";
            case 27: return "DELETE FROM voicecallmetric";
            default: return "DELETE FROM wifiinfometric";
        }
    }
}
