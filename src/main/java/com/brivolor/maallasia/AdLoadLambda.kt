/*
 * Runs one of three ad loads, chosen by kind, when this object is invoked as a no-argument
 * function. Every path takes the activity from the shared AdsInitializer and wraps that same
 * holder in a kind-specific callback, so results flow back to the holder. It then checks for the
 * main thread and either submits the activity, request and callback to an executor or builds a
 * loader from the activity and a unit string and calls c with request.a.
 */
package com.brivolor.maallasia

import com.google.android.gms.ads.admanager.b
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.eu
import com.google.android.gms.internal.ads.il
import com.google.android.gms.internal.ads.jk
import com.google.android.gms.internal.ads.wo

/**
 * kind 0 selects the first branch, 1 the second, and any other value, including negatives, the
 * third.
 */
class AdLoadLambda(val kind: Int, val adHolder: AdsInitializer,val request:b) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Each branch loads on a background executor when the flags allow it, otherwise on the calling thread
            0 -> {
                    val activity: BrivoLor = adHolder.activity
                    val loadCallback = AdLoadCallback(adHolder)
                    // The message names the main UI thread, so invoke is expected to run there
                    // even when the load itself moves to the executor.
                    com.google.android.gms.common.internal.r_2.f("#008 Must be called on the main UI thread.")
                    jk.a(activity)
                    // Both flag values are cast to Boolean, and only when both are true does the
                    // load go to the executor.
                    if (il.i.v() as Boolean) {
                        if (com.google.android.gms.ads.internal.client.r_2.e.c.a(jk.pc) as Boolean) {
                            com.google.android.gms.ads.internal.util.client.b.b.execute(androidx.core.provider.n_2(activity, request, loadCallback, 1))
                            // Returning here skips the direct load below, so each invocation
                            // starts exactly one load.
                            return
                        }
                    }
                    wo(
                        activity,
                        "ca-app-pub-0000000000000000/0000000001"
                    ).c(request.a, loadCallback)

            }

            1 -> {
                val activity: BrivoLor = adHolder.activity
                val loadCallback = AppOpenLoadCallback(adHolder)
                com.google.android.gms.common.internal.r_2.f("#008 Must be called on the main UI thread.")
                jk.a(activity)
                // Kind 1 and the fallback branch read il.k here, while kind 0 reads il.i, so their
                // background switch can differ.
                if (il.k.v() as Boolean) {
                    if (com.google.android.gms.ads.internal.client.r_2.e.c.a(jk.pc) as Boolean) {
                        // Only this branch logs which thread the load runs on, on both the
                        // background and UI paths.
                        com.google.android.gms.ads.internal.util.client.j_2.c("Loading on background thread")
                        com.google.android.gms.ads.internal.util.client.b.b.execute(androidx.core.provider.n_2(activity, request, loadCallback, 7))
                        return
                    }
                }
                com.google.android.gms.ads.internal.util.client.j_2.c("Loading on UI thread")
                au(
                    activity,
                    "ca-app-pub-0000000000000000/0000000002"
                ).c(request.a, loadCallback)

            }
            else -> {
                    val activity: BrivoLor = adHolder.activity
                    val loadCallback =
                        SecondAppOpenLoadCallback(adHolder)
                    com.google.android.gms.common.internal.r_2.f("#008 Must be called on the main UI thread.")
                    jk.a(activity)
                    if (il.k.v() as Boolean) {
                        if (com.google.android.gms.ads.internal.client.r_2.e.c.a(jk.pc) as Boolean) {
                            com.google.android.gms.ads.internal.util.client.b.b.execute(androidx.core.provider.n_2(activity, request, loadCallback, 8))
                            return
                        }
                    }
                    eu(
                        activity,
                        "ca-app-pub-0000000000000000/0000000003"
                    ).c(request.a, loadCallback)

            }
        }
    }
}
