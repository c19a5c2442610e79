/*
 * Lazily creates the single DatabaseHelper and stores it in DatabaseHelper.instance. The volatile
 * field is read once without a lock. Only when it is null does the method lock and check again,
 * then build the helper for CrowdDatabase.db at schema version 2 from the application context.
 */
package crowd.database;

import android.content.Context;

import java.util.Objects;

public final class CrowdDatabaseProvider {
    public final DatabaseHelper getDatabase(Context context) {
        DatabaseHelper current = DatabaseHelper.instance;
        if (current == null) {
            DatabaseHelper created;
            // Double-checked locking around the shared helper instance.
            synchronized (this) {
                created = DatabaseHelper.instance;
                if (created == null) {
                    created = new DatabaseHelper(Objects.requireNonNull(context.getApplicationContext()), "CrowdDatabase.db", null, 2);
                    DatabaseHelper.instance = created;
                }
            }
            return created;
        }
        return current;
    }
}
