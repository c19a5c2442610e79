package upload

import crowd.database.DatabaseHelper
import sdk.network.data.remote.network.HiveJson
import sdk.network.data.remote.network.HiveApi

/**
 * Sends the stored measurements to the backend in chunks of at most 200 rows (a JSON array of
 * {id, timestamp, type, data}) and deletes each chunk once the backend has accepted it.
 */
class MeasurementUploader(private val db: DatabaseHelper, private val api: HiveApi) {

    /** Returns the number of measurements uploaded; stops at the first refused chunk. */
    suspend fun uploadPending(): Int {
        var uploaded = 0
        while (true) {
            val batch = db.recentMeasurements
            if (batch.isEmpty()) return uploaded
            val rows = batch.map { mapOf("id" to it.id, "timestamp" to it.timestamp, "type" to it.type.name, "data" to it.data) }
            val chunk = HiveJson.gson.toJson(rows).toByteArray(Charsets.UTF_8)
            if (api.uploadEncryptedChunk(chunk).isFailure) return uploaded
            db.deleteMeasurementsByIds(ArrayList(batch.mapNotNull { it.id }))
            uploaded += batch.size
            if (batch.size < 200) return uploaded
        }
    }
}
