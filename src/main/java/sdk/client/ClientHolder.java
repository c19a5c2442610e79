/*
 * Looks up the DatabaseHelper instance for a context once at construction and holds it.
 */
package sdk.client;

import android.content.Context;

import crowd.database.DatabaseHelper;

public final class ClientHolder {


    public final DatabaseHelper client;

    public ClientHolder(Context context) {

        this.client = DatabaseHelper.getInstance(context);

    }

}
