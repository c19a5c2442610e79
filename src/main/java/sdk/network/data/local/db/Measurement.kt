/*
 * Holds one timestamped reading of a MeasurementType with its data string, turns it into
 * ContentValues for a database row, and compares by value across id, timestamp, type and data.
 */
package sdk.network.data.local.db

import android.content.ContentValues

import androidx.annotation.Keep

import sdk.data.enums.MeasurementType

@Keep
open class Measurement(
    open val id: Long? = null,
    open val timestamp: Long,
    open val type: MeasurementType,
    open val data: String
) {

    /**
     * The id is left out, so these values carry only the timestamp, the enum's name string and the
     * data.
     */
    fun toContentValues(): ContentValues = ContentValues().apply {
        put("timestamp", timestamp)
        put("measurement_type", type.name)
        put("measurement_value", data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Measurement) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Folds the same four fields that equals checks with factor 31, counting a null id as 0, so
     * equal measurements hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String =
        "Measurement(id=$id, timestamp=$timestamp, type=$type, data='$data')"
}
