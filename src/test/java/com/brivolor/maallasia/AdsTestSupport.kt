package com.brivolor.maallasia

import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/** The app started from its launcher activity, with the process lifecycle as the manifest sets it up. */
internal object AdsTestSupport {
    fun launch(): ActivityController<BrivoLor> {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        return Robolectric.buildActivity(BrivoLor::class.java).setup().also {
            // the day's reward already taken (as on a later start of the day): the timer adds no coins
            it.get().diaactual = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_YEAR)
            it.get().rewardYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        }
    }

    fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    /** The app goes to the background (the process lifecycle stops after its delay) and comes back. */
    fun backgroundAndForeground(controller: ActivityController<BrivoLor>) {
        controller.pause()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        controller.stop()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
