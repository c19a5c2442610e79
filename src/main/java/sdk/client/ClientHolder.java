package sdk.client;

import android.content.Context;

import crowd.database.DatabaseHelper;

public final class ClientHolder {

    public static final ClientHolderCompanion Companion = new ClientHolderCompanion();

    public final DatabaseHelper client;

    public ClientHolder(Context context) {

        // The client is fixed once at construction and never reassigned.
        this.client = DatabaseHelper.Companion.instance(context);

    }

}
