/*
 * Gathers small platform and library callbacks behind one open class: mostly default, no-op or
 * constant answers for view, preference, SQLite, lifecycle, dynamite and time interfaces, plus an
 * app-set ID request written into a Binder parcel by hand. The companion holds the static paths.
 * u() hands out the WebView cookie manager. x() turns ad overlay intent data into a VIEW intent
 * and passes it to v(). v() launches the intent either through a URI handler or directly, then
 * reports the outcome to the optional listeners.
 */
package com.google.android.material.shape

import androidx.lifecycle.i1
import com.brivolor.maallasia.BrivoLor
import com.brivolor.maallasia.BattleCalc
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.lifecycle.d1
import androidx.preference.ListPreference
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.ads.internal.util.i0
import com.google.android.gms.ads.internal.util.o0
import com.google.android.gms.appset.zza
import com.google.android.gms.internal.ads.ci
import com.google.android.gms.internal.ads.gk
import com.google.android.gms.internal.ads.hy
import com.google.android.gms.internal.ads.jk
import com.google.android.gms.internal.ads.py
import com.google.android.gms.internal.ads.qf0
import com.google.android.gms.internal.ads.vb0
import java.util.concurrent.Executors
import kotlin.reflect.KClass

/**
 * The library members that R8 merged into class ComputerOpponent (app-set id service, ads overlay launcher, cookie
 * manager, view-model factory, audio/telephony helpers). The game uses only the companion statics
 * and the server callbacks that stay in ComputerOpponent.kt; these stay out of the build (left-out.txt).
 */
open class fLibrary(@JvmField val a: Int, value: Any?) : androidx.core.view.u_2, i1, androidx.preference.e_2, androidx.profileinstaller.c_2, androidx.sqlite.db.i_2, ovh.karewan.knhttp.interfaces.RequestCallback, com.google.android.datatransport.runtime.dagger.internal.b, com.google.android.datatransport.runtime.time.a_2, com.google.android.gms.ads.mediation.customevent.b, com.google.android.gms.ads.mediation.customevent.d_2, com.google.android.gms.dynamite.b, com.google.android.gms.common.api.internal.f {
    open fun A(context: Context) {
    }

    open fun B(context: Context): Boolean {
        return false
    }

    /**
     * Only builds the notification-settings intent and never starts it; the caller must launch it.
     * The extras carry this activity's package name and uid.
     */
    open fun C(activity: Activity): Intent {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        return intent
    }

    open fun D(activity: Activity) {
    }

    open fun E(manager: AudioManager): Int {
        return 0
    }

    open fun F(context: Context): Int {
        // The cast assumes the "phone" service is present, so a device without it throws here
        // instead of returning a value.
        return (context.getSystemService("phone") as TelephonyManager).networkType
    }

    open fun z(context: Context, manager: TelephonyManager): Int {
        return 3
    }

    override fun a(context: Context): Int {
        return com.google.android.gms.dynamite.d_2.a(context)
    }

    /**
     * Writes the request in AIDL layout: the interface token, a 1 marking that a non-null
     * parcelable follows, the request, then the callback binder, sent as transaction 1. The
     * app-set result reaches taskSource later through the callback; readException only rethrows a
     * remote failure. The finally block recycles both parcels even when transact throws.
     */
    override fun accept(input: Any, output: Any) {
        val client = input as com.google.android.gms.internal.appset.b
        val taskSource = output as com.google.android.gms.tasks.j_2
        val service = client.m() as com.google.android.gms.internal.appset.c_2
        val appIdRequest: Parcelable = zza(null, null)
        val callback = com.google.android.gms.internal.appset.f(taskSource)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        val appSetMarker = com.google.android.gms.internal.appset.a_2.a
        data.writeInt(1)
        appIdRequest.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.a.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Ignores modelClass, so every request gets a new instance of the same type.
     */
    override fun b(modelClass: Class<*>): d1 {
        return androidx.loader.app.a_2()
    }

    override fun c(): Long {
        // Counts from boot including deep sleep, so wall-clock changes do not shift it.
        return SystemClock.elapsedRealtime()
    }

    override fun create(config: androidx.sqlite.db.h_2): androidx.sqlite.db.j_2 {
        // Passes the five config fields through unchanged, in the same order.
        return androidx.sqlite.db.framework.k_2(config.a, config.b, config.c, config.d, config.e)
    }

    override fun d(context: Context, useFallback: Boolean): Int {
        return com.google.android.gms.dynamite.d_2.d(context, useFallback)
    }

    override fun e(preference: androidx.preference.Preference): CharSequence? {
        preference as ListPreference
        // The cast throws for any preference other than ListPreference; an empty or null entry is
        // shown as the not_set string.
        return if (TextUtils.isEmpty(preference.entry)) preference.context
            .getString(com.brivolor.maallasia.R.string.not_set) else preference.entry
    }

    override fun f(code: Int, payload: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            val e = payload as Throwable?
        }
    }

    /**
     * Delegates to h, which in turn delegates to b, so the KClass and extras variants both end in
     * b; overriding b changes all three.
     */
    override fun g(modelClass: KClass<*>, extras: androidx.lifecycle.viewmodel.d_2): d1 {
        return h(modelClass.java, extras)
    }

    override fun get(): Any {
        // Each call creates a new single-thread executor instead of reusing one.
        return com.google.android.datatransport.runtime.o(Executors.newSingleThreadExecutor())
    }

    override fun h(modelClass: Class<*>, extras: androidx.lifecycle.viewmodel.d_2): d1 {
        return b(modelClass)
    }

    open fun w(
        v: hy?,
        settings: ci?,
        normalizerEnabled: Boolean,
        source: qf0?
    ): py {
        return py(v, settings, normalizerEnabled, source)
    }

    override fun onScrollLimit(position: Int, offset: Int, total: Int, progress: Boolean) {
    }

    override fun onScrollProgress(position: Int, offset: Int, total: Int, progress: Int) {
    }

    open fun y(activity: Activity, configuration: Configuration): Boolean {
        return false
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun l(pm: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException for an unknown package; the returned array may still be
        // null.
        return pm.getPackageInfo(packageName, 64).signatures
    }


    companion object {
        @JvmStatic
        fun u(): CookieManager? {
            // Callers must handle null for two cases: a root or system UID, and a CookieManager
            // that cannot be created. In the second case the Throwable is logged under
            // ApiLevelUtil.getCookieManager and swallowed.
            val services = com.google.android.gms.ads.internal.k_2.C
            val util: o0 = services.c
            val uid = android.os.Process.myUid()
            // Root (0) and system (1000) UIDs get no cookie manager.
            if (uid != 0 && uid != 1000) {
                try {
                    return CookieManager.getInstance()
                } catch (e: Throwable) {
                    com.google.android.gms.ads.internal.util.client.j_2.e()
                    services.h.g("ApiLevelUtil.getCookieManager", e)
                    return null
                }
            }

            return null
        }

        @JvmStatic
        fun v(
            context: Context,
            intent: Intent,
            launchListener: com.google.android.gms.ads.internal.overlay.c_2?,
            resultListener: com.google.android.gms.ads.internal.overlay.a_2?,
            viaUri: Boolean,
            vb: vb0?,
            extra: String?,
            bundle: Bundle?
        ): Boolean {
            // The URI path hands the intent's data to the handler and keeps its numeric code. An
            // ActivityNotFoundException replaces the code with 6 and skips the launch listener.
            // The result listener always gets the code, and only 5 counts as success. For example,
            // a handler that returns 5 yields true, while a throw yields code 6 and false.
            if (viaUri) {
                val data: Uri? = intent.data
                var result: Int
                try {
                    result = com.google.android.gms.ads.internal.k_2.C.c.I(context, data, bundle)
                    if (launchListener != null) {
                        launchListener.j()
                    }
                } catch (e: ActivityNotFoundException) {
                    com.google.android.gms.ads.internal.util.client.j_2.g(e.message)
                    result = 6
                }

                if (resultListener != null) {
                    resultListener.d(result)
                }

                return result == 5
            }

            // The direct path lets flag pe choose between the launcher that also takes vb and
            // extra and the plain one. On success the launch listener is notified before the
            // result listener gets true. An ActivityNotFoundException reports false to the result
            // listener only, and any other exception propagates to the caller.
            try {
                val uri = intent.toURI()
                i0.k("Launching an intent: $uri")
                val pe: gk = jk.pe
                if (com.google.android.gms.ads.internal.client.r_2.e.c.a(pe) as Boolean) {
                    val util: o0 = com.google.android.gms.ads.internal.k_2.C.c
                    o0.v(context, intent, vb, extra)
                } else {
                    val util: o0 = com.google.android.gms.ads.internal.k_2.C.c
                    o0.s(context, intent)
                }

                if (launchListener != null) {
                    launchListener.j()
                }

                if (resultListener != null) {
                    resultListener.h0(true)
                }

                return true
            } catch (e: ActivityNotFoundException) {
                com.google.android.gms.ads.internal.util.client.j_2.g(e.message)
                if (resultListener != null) {
                    resultListener.h0(false)
                }

                return false
            }
        }

        @JvmStatic
        fun x(
            context: Context,
            intentInfo: zzc?,
            launchListener: com.google.android.gms.ads.internal.overlay.c_2?,
            resultListener: com.google.android.gms.ads.internal.overlay.a_2?,
            vb: vb0?,
            extra: String?
        ): Boolean {
            // Returns false without calling either listener when there is no intent data; the same
            // holds for the URL and component failures below.
            if (intentInfo == null) {
                com.google.android.gms.ads.internal.util.client.j_2.g("No intent data for launcher overlay.")
                return false
            }

            // Runs before this path reads any jk flag.
            jk.a(context)
            val gmsgIntent: Intent? = intentInfo.zzh
            // A prebuilt intent skips all URL, package, component and flag handling below.
            if (gmsgIntent != null) {
                return v(context, gmsgIntent, launchListener, resultListener, intentInfo.zzj, vb, extra, intentInfo.zzk)
            }

            val intent = Intent()
            val url: String? = intentInfo.zzb
            if (TextUtils.isEmpty(url)) {
                com.google.android.gms.ads.internal.util.client.j_2.g("Open GMSG did not contain a URL.")
                return false
            }

            val mimeType: String? = intentInfo.zzc
            // A MIME type, when present, is set together with the data, because setData alone
            // would leave the type unset.
            if (!TextUtils.isEmpty(mimeType)) {
                intent.setDataAndType(Uri.parse(url), mimeType)
            } else {
                intent.setData(Uri.parse(url))
            }

            intent.setAction("android.intent.action.VIEW")
            val packageName: String? = intentInfo.zzd
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }

            val component: String? = intentInfo.zze
            if (!TextUtils.isEmpty(component)) {
                // With limit 2 only the first slash splits, so "pkg/cls/x" gives "pkg" and
                // "cls/x", while "pkg" alone gives one part and fails.
                val parts = component!!.split("/", limit = 2)
                if (parts.size < 2) {
                    com.google.android.gms.ads.internal.util.client.j_2.g(
                        "Could not parse component name from open GMSG: $component"
                    )
                    return false
                }

                intent.setClassName(parts[0], parts[1])
            }

            val flagsText: String? = intentInfo.zzf
            if (!TextUtils.isEmpty(flagsText)) {
                var flags = 0
                try {
                    // An unparsable value leaves flags at 0, so addFlags adds nothing and the
                    // launch still goes ahead.
                    flags = Integer.parseInt(flagsText)
                } catch (e: NumberFormatException) {
                    com.google.android.gms.ads.internal.util.client.j_2.g("Could not parse intent flags.")
                }

                intent.addFlags(flags)
            }

            val o5: gk = jk.o5
            val adsConfig = com.google.android.gms.ads.internal.client.r_2.e
            // Flag o5 takes precedence: n5 is read only when o5 is false, so the two settings are
            // never applied together.
            if (adsConfig.c.a(o5) as Boolean) {
                intent.addFlags(268435456)
                intent.putExtra("android.support.customtabs.extra.user_opt_out", true)
            } else {
                val n5: gk = jk.n5
                if (adsConfig.c.a(n5) as Boolean) {
                    val util: o0 = com.google.android.gms.ads.internal.k_2.C.c
                    o0.K(context, intent)
                }
            }

            // Passes zzj as the URI-path switch and zzk as the bundle, the same way the
            // prebuilt-intent branch does.
            return v(context, intent, launchListener, resultListener, intentInfo.zzj, vb, extra, intentInfo.zzk)
        }
    }
}
