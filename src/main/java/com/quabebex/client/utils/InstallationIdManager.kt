/*
 * Keeps a random UUID as an installation id in private shared preferences, together with the time
 * it was made. The id is replaced once a new UTC day begins.
 */
package com.quabebex.client.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class InstallationIdManager(private val context: Context) {
    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val PREFS_FILE_NAME = "app_preferences"
        private const val INSTALLATION_ID_KEY = "installation_id"
        private const val INSTALLATION_ID_CREATE_TIME_KEY = "installation_id_create_time"
    }

    fun getInstallationId(): String {
        val currentTime = System.currentTimeMillis() // Current time in UTC (milliseconds since epoch)
        val createTime = sharedPrefs.getLong(INSTALLATION_ID_CREATE_TIME_KEY, 0L)

        // convert to day level
        val currentDay = currentTime / (1000 * 60 * 60 * 24)
        val createDay = createTime / (1000 * 60 * 60 * 24)

        val installationId = sharedPrefs.getString(INSTALLATION_ID_KEY, null)

        // if day level is same and not null, return the installationID
        if (installationId != null && currentDay <= createDay) {
            return installationId
        }

        // generate a new installationID
        val newInstallationId = UUID.randomUUID().toString()
        sharedPrefs.edit()
            .putString(INSTALLATION_ID_KEY, newInstallationId)
            .putLong(INSTALLATION_ID_CREATE_TIME_KEY, currentTime)
            .apply()
        return newInstallationId
    }

}
