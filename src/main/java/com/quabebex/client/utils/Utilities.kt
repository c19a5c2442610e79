/*
 * Helpers for sending sensor measurements. Two functions read network registration and override
 * data only when READ_PHONE_STATE is granted. serializeSensorData turns a SensorData into JSON,
 * and postSensorData sends such JSON asynchronously with OkHttp. Results of the post come back
 * through callbacks, which OkHttp runs on its own background threads rather than on the caller's
 * thread.
 */
package com.quabebex.client.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.quabebex.client.datacollectors.collectNetworkRegistrationInfo
import com.quabebex.client.datacollectors.determineNetworkOverride
import com.quabebex.client.models.CustomCellInfo
import com.quabebex.client.models.NetworkRegistrationData
import com.quabebex.client.models.SensorData
import java.io.IOException
import java.util.UUID
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sdk.network.SdkEndpoints

// Get network override info if possible
fun getNetworkOverrideInfoIfPossible(
    context: Context,
    cellInfo: List<CustomCellInfo>,
    networkRegistrationInfo: NetworkRegistrationData?
): String? {
    // Override data is read only with phone-state permission and at least one registered LTE cell.
    // A null registration record also gives null.
    return if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        == PackageManager.PERMISSION_GRANTED && cellInfo.any { it is CustomCellInfo.Lte && it.IsRegistered }) {
        networkRegistrationInfo?.let { determineNetworkOverride(cellInfo, it) }
    } else {
        null
    }
}

// Network registration info if possible
fun getNetworkRegistrationInfoIfPossible(context: Context): NetworkRegistrationData? {
    return if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        == PackageManager.PERMISSION_GRANTED) {
        collectNetworkRegistrationInfo(context)
    } else {
        null
    }
}

// Function to send a POST request with serialized SensorData
fun postSensorData(
    serializedData: String,
    successCallback: (String) -> Unit,
    errorCallback: (IOException) -> Unit
) {
    // Each call builds its own OkHttpClient, so posts share no connection pool or dispatcher
    // threads.
    val client = OkHttpClient()
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val requestBody = serializedData.toRequestBody(mediaType)

    // Generate a new GUID (UUID) for the header
    val guid = UUID.randomUUID().toString()

    // Create the request with the generated GUID in the header
    val request = Request.Builder()
        .url(SdkEndpoints.url("https://data.measurement-service.example/ingest/v1/sdk/measurement"))
        .header("Tg-Sdk-Head", guid)
        .post(requestBody)
        .build()

    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Network failures reach errorCallback wrapped in an IOException whose cause is the
            // original exception.
            errorCallback(IOException("Error posting sensor data", e))
        }

        override fun onResponse(call: Call, response: Response) {
            // use closes the response after either branch. A response body can be read only once,
            // so each branch reads it a single time.
            response.use {
                if (!response.isSuccessful) {
                    val errorMessage = "Failed Response: ${response.body?.string()}"
                    val exception = IOException("Unexpected code $response with error $errorMessage")
                    errorCallback(exception)
                } else {
                    // A successful response with no body passes the fixed text "No data returned"
                    // to successCallback.
                    val result = response.body?.string() ?: "No data returned"
                    successCallback(result)
                }
            }
        }
    })
}

fun serializeSensorData(sensorData: SensorData): String {
    // The output uses the generated serializer with the default Json configuration.
    return Json.encodeToString(SensorData.serializer(), sensorData)
}
