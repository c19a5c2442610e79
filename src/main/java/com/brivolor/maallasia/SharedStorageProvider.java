package com.brivolor.maallasia;

import android.content.Context;

/**
 * Companion of ConsentManager2: gives the one ConsentManager2 of the process, made on first use.
 */
public final class SharedStorageProvider {

    public final ConsentManager2 getInstance(Context context) {
        ConsentManager2 manager = ConsentManager2.instance;
        if (manager == null) {
            synchronized (this) {
                manager = ConsentManager2.instance;
                if (manager == null) {
                    manager = new ConsentManager2(context);
                    ConsentManager2.instance = manager;
                }
            }
        }
        return manager;
    }
}
