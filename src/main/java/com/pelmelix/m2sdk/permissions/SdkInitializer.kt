/*
 * Starts M2SDK from an activity and passes the application context rather than the activity.
 */
package com.pelmelix.m2sdk.permissions

import android.app.Activity
import com.pelmelix.m2sdk.external.M2SDK

class SdkInitializer(private val activity: Activity) {

    suspend fun initialize() {
        M2SDK.initialize(
            context = activity.applicationContext,
        )
    }
}
