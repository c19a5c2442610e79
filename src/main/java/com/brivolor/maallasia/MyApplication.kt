/*
 * Shows an app open ad when the process returns to the foreground. onCreate registers this object
 * for activity callbacks and process lifecycle events and builds the AppOpenAdManager. Activity
 * starts record the current activity. Each process start reads two flags from dy0.txt and, when
 * they allow ads, either shows a loaded recent ad or asks the manager to load one.
 */
package com.brivolor.maallasia

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Date

/** Application class that show an app open ad when the user brings the app to the foreground. */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Created in onCreate, which the platform runs before any activity callback that reads it.
     */
    lateinit var appOpenAdManager: AppOpenAdManager
    var currentActivity: Activity? = null
    /**
     * Both start at 0 and are refreshed from dy0.txt on each process start; a failed read keeps
     * the earlier values.
     */
    var storedState = 0
    var diasp = 0

    override fun onCreate() {
        super<Application>.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager(this)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        if (currentActivity != null) {
            try {
                val br = BufferedReader(
                    InputStreamReader(
                        openFileInput("dy0.txt"),
                        StandardCharsets.UTF_8
                    ),
                    openFileInput("dy0.txt").use { it.available() } // Buffer size matches content length
                )
                val str = br.readLine()
                br.close()
                if (str != "") {
                    storedState = str.substring(0, 1).toInt()
                    diasp = str.substring(
                        str.indexOf("d2") + 2,
                        str.indexOf("d3")
                    ).toInt()
                }
            } catch (e: java.lang.Exception) {
            }
            println("MyApplication onMovetoForeground - setdiasp: $diasp")
            if (diasp == 1) {
                println("noAds Inicio")
                println("noAds Fin")
            }
            // Ads are considered only when diasp is 0, storedState is not 4, and the manager shows
            // nothing already.
            if (diasp == 0 && storedState != 4) {
                val activity = currentActivity!!
                val manager = appOpenAdManager
                if (!manager.isShowing) {
                    // A loaded ad is only shown within four hours of loading
                    if (manager.appOpenAd != null && Date().time - manager.loadTimeMillis < 14400000L) {
                        val ad = manager.appOpenAd
                        if (ad != null) {
                            // The callback is attached and isShowing is set before the ad is
                            // shown, so an activity start during the ad does not replace
                            // currentActivity.
                            ad.b_3.a = AppOpenShowCallback(manager, null, activity)
                        }
                        manager.isShowing = true
                        ad?.b(activity)
                    } else if (manager.consentManager.consentInformation.a()) {
                        manager.loadAd(activity)
                    }
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /** ActivityLifecycleCallback methods. */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Only track the activity while no ad is showing, so it is never the ad's own activity.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object
}
