package com.ixdatra.managers

import android.content.Context
import com.ixdatra.Ixdatra
import com.ixdatra.consent.ConsentManager
import com.ixdatra.extensions.isMainProcess

/**
 * The SDK's state in this process, as an error report carries it (StateFlagsFactory): whether it
 * was started, whether a consent choice is stored and whether it was granted, and whether this is
 * the app's main process (the only one where the core starts).
 */
internal class StateManager(private val context: Context) {
    fun secondFlag(): Boolean = Ixdatra.isStarted

    fun thirdFlag(): Boolean = ConsentManager.get(context) != null

    fun fourthFlag(): Boolean = ConsentManager.get(context)?.granted == true

    fun check(): Boolean = context.isMainProcess()
}
