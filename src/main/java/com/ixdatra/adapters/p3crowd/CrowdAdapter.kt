package com.ixdatra.adapters.p3crowd

import android.content.Context
import com.ixdatra.IxdatraLog
import com.ixdatra.partners.ConsentPartnerAdapter
import com.ixdatra.partners.extensions.test
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import sdk.network.CrowdSDK

/**
 * This module contains all the code relative to P3Crowd.
 *
 * P3Crowd should only:
 * - [CrowdSDK.init], setting the ready callback and the error callback
 * - [CrowdSDK.stop], stopping the SDK.
 */
internal class CrowdAdapter : ConsentPartnerAdapter("p3crowd", "P3Crowd", "1.0.2") {

    override val consentConfig = CrowdConsent

    /**
     * Initializes P3Crowd's SDK which is asynchronous and suspending, meaning it won't continue until the
     * [CrowdSDK] init is finished or fails. If P3Crowd cannot be initialized it will resume with false.
     */
    private suspend fun initializeSdk(context: Context) = suspendCoroutine { continuation ->
        CrowdSDK.init(
            context.applicationContext,
            { deviceId ->
                IxdatraLog.v("P3Crowd SDK has been initialized successfully: $deviceId")
                // A continuation may be resumed only once, so this callback and the error callback
                // must not both resume the same call.
                continuation.resume(true)
            },
            {
                IxdatraLog.v("P3Crowd SDK could not be initialized", it)
                // The failure ends the suspension with false instead of throwing, so onStart
                // always gets a Boolean back.
                continuation.resume(false)
            }
        )
    }

    override suspend fun onStart(context: Context) {
        // onStart suspends here until one of the two init callbacks resumes initializeSdk.
        test(initializeSdk(context))
    }

    override suspend fun onStop(context: Context) = CrowdSDK.stop(context)

}
