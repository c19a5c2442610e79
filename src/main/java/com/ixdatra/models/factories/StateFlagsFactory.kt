/*
 * Assembles StateFlags from an androidx core presence check plus a new StateManager's three flag
 * reads and check, evaluated one after another in argument order.
 */
package com.ixdatra.models.factories

import android.content.Context
import com.ixdatra.managers.StateManager
import com.ixdatra.models.StateFlags
import com.ixdatra.utils.AndroidxCoreDetector

object StateFlagsFactory {
  suspend fun create(context: Context): StateFlags {
    val stateManager = StateManager(context)
    return StateFlags(
      AndroidxCoreDetector.isAndroidxCorePresent(),
      stateManager.secondFlag(),
      stateManager.thirdFlag(),
      stateManager.fourthFlag(),
      stateManager.check()
    )
  }
}
