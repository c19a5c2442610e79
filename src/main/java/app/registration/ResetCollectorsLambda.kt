/*
 * Resets the collectors tied to an enabled permission: fine location resets the location, Wi-Fi
 * and mobile collectors, and phone state resets only mobile. A disabled permission does nothing.
 */
package app.registration

import app.permission.PermissionType
import sdk.network.data.manager.CollectionManager

suspend fun resetCollectors(isEnabled: Boolean, collectorType: PermissionType) {
    if (!isEnabled) return

    when (collectorType) {
        PermissionType.ACCESS_FINE_LOCATION -> {
            CollectionManager.locationCollector.reset()
            CollectionManager.wiFiCollector.reset()
            CollectionManager.mobileCollector.reset()
        }

        PermissionType.READ_PHONE_STATE -> {
            CollectionManager.mobileCollector.reset()
        }
    }
}
