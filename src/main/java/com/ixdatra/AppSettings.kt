package com.ixdatra

import android.content.Context
import android.os.Build

/**
 * How the host app was installed, read once a process ([get]): the package that installed it and,
 * from API 33, the kind of source it came from (PackageInstaller.PACKAGE_SOURCE_*). Either is null
 * where the system does not tell.
 */
class AppSettings private constructor(private val context: Context) {
    @Suppress("UNCHECKED_CAST")
    private val installer by lazy(ConsentThunk(this, 0) as () -> String?)

    @Suppress("UNCHECKED_CAST")
    private val installSource by lazy(ConsentThunk(this, 1) as () -> Int?)

    fun installerId(): String? = installer

    fun channel(): Int? = installSource

    private fun readInstaller(): String? = runCatching {
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= 30) {
            pm.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(context.packageName)
        }
    }.getOrNull()

    private fun readInstallSource(): Int? =
        if (Build.VERSION.SDK_INT >= 33) {
            runCatching { context.packageManager.getInstallSourceInfo(context.packageName).packageSource }.getOrNull()
        } else {
            null
        }

    companion object {
        @Volatile
        private var instance: AppSettings? = null

        operator fun get(context: Context): AppSettings =
            instance ?: synchronized(this) {
                instance ?: AppSettings(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun installerIdOf(settings: AppSettings) = settings.readInstaller()

        @JvmStatic
        fun installSourceOf(settings: AppSettings) = settings.readInstallSource()
    }
}
