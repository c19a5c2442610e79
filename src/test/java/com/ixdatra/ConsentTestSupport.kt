/*
 * Helpers shared by the consent tests. One field is an API stub started on first use, whose base
 * URL is published as the ixdatra.api.url system property. The helpers are a first start that
 * initializes the SDK over a fresh activity and waits for its dialog, a poller that idles the main
 * looper, and a lookup of partner adapters by id.
 */
package com.ixdatra

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import com.ixdatra.partners.PartnerAdapter
import com.ixdatra.partners.PartnersInitializer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.IxdatraApiStub

/** The first start of the SDK over an activity, with its API stand-in on this machine. */
internal object ConsentTestSupport {
    /**
     * The stub is started only on first access, and the property is set in the same step, so any
     * test that touches api has the stub's URL in place.
     */
    val api: IxdatraApiStub by lazy {
        IxdatraApiStub.start(0).also { System.setProperty("ixdatra.api.url", it.baseUrl()) }
    }

    fun firstStart(): Pair<Activity, AlertDialog> {
        // Touching api here starts the stub and sets the property before initialize runs.
        api
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Ixdatra.initialize(activity, "test-asset", true)
        val dialog = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        return activity to dialog
    }

    /**
     * Polls up to 500 times. Each round idles the main looper, then reads the value, then sleeps
     * 10 ms if the value was null. The first non-null value is returned; after the last round it
     * throws "timed out".
     */
    fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    /**
     * first throws NoSuchElementException when no adapter has that id.
     */
    fun partner(id: String): PartnerAdapter = PartnersInitializer.adapters.first { it.getId() == id }
}
