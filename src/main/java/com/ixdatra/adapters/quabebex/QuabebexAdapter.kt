package com.ixdatra.adapters.quabebex

import android.app.Activity
import android.content.Context
import com.quabebex.client.TgSdkLocationTrigger
import com.quabebex.client.TgSdkMeasurementManager
import com.ixdatra.IxdatraLog
import com.ixdatra.lifecycle.ActivityLifecycle
import com.ixdatra.lifecycle.ProcessLifecycle
import com.ixdatra.models.Extras
import com.ixdatra.partners.ConsentPartnerAdapter
import java.util.Objects

/**
 * This module contains all the code relative to Quabebex.
 *
 * Quabebex should only:
 * - [TgSdkMeasurementManager.executeMeasurement], with two callbacks
 */
internal class QuabebexAdapter : ConsentPartnerAdapter("quabebex", "Quabebex", "3.0.1.1756.1.2") {

    /**
     * There are two extras:
     * [EXTRA_MEASURE_ONCE] is a Boolean telling if Quabebex should make only one measurement.
     * [EXTRA_TRIGGER] is a String naming the [TgSdkLocationTrigger] used when Quabebex makes
     * a measurement.
     * The default value, in case of null or invalid value, is [TgSdkLocationTrigger.CURRENT_LOCATION].
     */
    companion object {
        private const val EXTRA_MEASURE_ONCE = "measureOnce"
        private const val EXTRA_TRIGGER = "trigger"
    }

    override val consentConfig = QuabebexConsent

    /**
     * This flag is set once Quabebex reports a successful measurement, so the [activityListener]
     * can skip further measurements when [measureOnce] is true.
     */
    private var measured = false

    /**
     * If this value is true, and [measured] is true, the [activityListener] won't perform
     * another measurement if the lifecycle resumes to foreground.
     */
    private var measureOnce: Boolean? = null

    /**
     * The optional trigger Ixdatra will pass to Quabebex, read from [EXTRA_TRIGGER].
     * This is case-sensitive, [TgSdkLocationTrigger] lists the possible trigger strings that can be used.
     * The reason why we hold this as a Nullable is to avoid invalid strings.
     */
    private var trigger: TgSdkLocationTrigger? = null

    /**
     * This listener is triggered when the lifecycle is in an activity resume state (foreground).
     * It invokes [executeMeasurement] which will perform a new measurement if [measured] is false or
     * [measureOnce] is not true.
     */
    private val activityListener = object : ActivityLifecycle.Listener() {
        override fun onResume(activity: Activity) {
            executeMeasurement(activity)
        }
    }

    /**
     * This function will perform Quabebex's measurement as long as [measureOnce] is null/false
     * or [measured] is false. Returns whether the measurement could be started.
     */
    @Synchronized
    private fun executeMeasurement(context: Context) = runCatching {
        // This throws IllegalArgumentException, which runCatching catches, so executeMeasurement
        // returns false without measuring once a success was recorded with measureOnce true.
        require(!(measured && measureOnce == true))

        // By default, if trigger is null, the current location will be executed
        val trigger = trigger ?: TgSdkLocationTrigger.CURRENT_LOCATION

        // Execute the measurement
        IxdatraLog.v("Quabebex SDK is making a measurement with trigger: $trigger")
        // A null applicationContext throws here and is caught the same way. The trigger is passed
        // by its ordinal, not its name.
        TgSdkMeasurementManager(Objects.requireNonNull(context.applicationContext))
            .executeMeasurement(trigger.ordinal, ::onMeasurementSuccess, ::onMeasurementError)
    }.isSuccess

    /**
     * This function resolves the [TgSdkLocationTrigger] from [TgSdkLocationTrigger.valueOf],
     * or null if the value is not a valid trigger.
     */
    private fun getTrigger(value: String) = runCatching {
        // valueOf throws for unknown or wrongly cased names; runCatching turns that into null,
        // which later falls back to CURRENT_LOCATION.
        TgSdkLocationTrigger.valueOf(value)
    }.getOrNull()

    /**
     * Callback from Quabebex when the measurement failed.
     */
    fun onMeasurementError(error: Exception) {
        IxdatraLog.v("Quabebex SDK failed to make a measurement", error)
    }

    /**
     * Callback from Quabebex when the measurement was successful
     */
    @Synchronized
    fun onMeasurementSuccess(data: String) {
        // Only a success sets this, so failures leave it false and later resumes measure again
        // even when measureOnce is true.
        measured = true
        IxdatraLog.v("Quabebex SDK made a measurement: $data")
    }

    override suspend fun onInitialize(context: Context, extras: Extras) {
        // A null or false value lets every resume measure; only true stops after the first
        // success.
        measureOnce = extras.getBoolean(EXTRA_MEASURE_ONCE)
        // A missing or invalid trigger leaves null, resolved at measurement time.
        trigger = extras.getString(EXTRA_TRIGGER)?.let { getTrigger(it) }
    }

    override suspend fun onStart(context: Context) {
        // Execute the measurement if the app current state is foreground
        if (ProcessLifecycle.isForeground) {
            // The returned Boolean is not used here.
            executeMeasurement(context)
        }

        // Listen for the next and following state changes
        ActivityLifecycle.addListener(activityListener)
    }

    /**
     * measured, measureOnce and trigger are kept, so after a restart a recorded success still
     * blocks measuring when measureOnce is true.
     */
    override suspend fun onStop(context: Context) {
        // Stop listening for next and following state changes
        ActivityLifecycle.removeListener(activityListener)
    }

}
