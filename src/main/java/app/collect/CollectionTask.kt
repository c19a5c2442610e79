package app.collect

import android.content.Context
import crowd.database.DatabaseHelper
import kotlinx.coroutines.CoroutineScope
import sdk.network.data.remote.config.RemoteConfig
import sdk.network.data.remote.network.HiveApi
import upload.MeasurementUploader

class CollectionTask(
    private val context: Context,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Index 0 fetches remote config, 1 uploads pending measurements, and any other value
        // initializes the service.
        when (index) {
            0 -> {
                RemoteConfig.fetchAndPersistConfig(context)
            }
            1 -> {
                // a failed upload leaves the uploader in place
                try {
                    if (CollectionService.hiveClient == null) {
                        CollectionService.hiveClient = MeasurementUploader(
                            DatabaseHelper.instance(context),
                            HiveApi
                        )
                    }
                    // Copied to a local because the shared var can change between the check and
                    // the call.
                    val uploader = CollectionService.hiveClient
                    if (uploader != null) {
                        uploader.uploadPending()
                    }
                    // Cleared only after a successful upload, so the next run builds a fresh
                    // uploader.
                    CollectionService.hiveClient = null
                } catch (e: Exception) {
                    e.toString()
                }
            }
            else -> {
                CollectionService.initialize(context)
            }
        }
    }
}
