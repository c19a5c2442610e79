/*
 * Fetches the device location through the Google Play services fused location provider and reports
 * it through a pair of callbacks instead of a return value. Each public method checks fine
 * location permission first, then starts an asynchronous task whose listeners run on the main
 * thread. Each call invokes exactly one of the two callbacks, with a Location on success or an
 * Exception on failure.
 */
package com.quabebex.client.datacollectors

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors

class LocationCollector(private val context: Context) {
    /**
     * A single fused client is built at construction and shared by both methods.
     */
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Requests a fresh high-accuracy fix. A null location from the task is turned into a failure,
     * so successCallback never receives null.
     */
    fun getCurrentLocation(successCallback: (result: Any?) -> Unit, failureCallback:(result: Any?) -> Unit){
        val cancellationTokenSource = CancellationTokenSource()

        // Without ACCESS_FINE_LOCATION, the failure callback receives a SecurityException
        // synchronously on the caller's thread, and no request is made.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            failureCallback(SecurityException("Permission ACCESS_FINE_LOCATION is not granted"))
            return
        }

        fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                if (location != null) {
                    successCallback(location)
                } else {
                    failureCallback(Exception("Received null location - device may have location services disabled."))
                }
            }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                failureCallback(Exception("Failed to fetch current location: ${e.message}", e))
            }
    }

    /**
     * Returns the cached last fix, which may be stale or absent. An absent fix is reported as a
     * failure rather than as a null success.
     */
    fun getLastKnownLocation(successCallback: (result: Any?) -> Unit, failureCallback: (result: Any?) -> Unit) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            failureCallback(SecurityException("Permission ACCESS_FINE_LOCATION is not granted"))
            return
        }

        // On task failure, the original exception is kept as the cause and its message is copied
        // into the wrapper.
        fusedLocationClient.lastLocation
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
                if (location != null) {
                    successCallback(location)
                } else {
                    failureCallback(Exception("No last known location available. Device may have location services disabled or has never recorded location."))
                }
            }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                failureCallback(Exception("Failed to fetch last known location: ${e.message}", e))
            }
    }
}
