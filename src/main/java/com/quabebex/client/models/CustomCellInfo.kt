/*
 * Models one cell's registration state as four radio-technology variants that share the same two
 * fields and differ only in their detail type. kotlinx.serialization encodes each variant
 * polymorphically, writing its SerialName as the class discriminator value so decoding can pick
 * the matching subclass.
 */
package com.quabebex.client.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
sealed class CustomCellInfo {
    /**
     * Declared abstract so code can read both fields without checking which variant it holds.
     */
    abstract val IsRegistered: Boolean
    abstract val CellConnectionStatus: Int?

    @Serializable
    @SerialName("Lte")
    data class Lte(
        override val IsRegistered: Boolean,
        override val CellConnectionStatus: Int?,
        val Details: LteDetails
    ) : CustomCellInfo()

    /**
     * The SerialName string, not the class name, is what is written and matched on decoding, so
     * renaming a class leaves the data format unchanged, while changing this string breaks reading
     * of existing data.
     */
    @Serializable
    @SerialName("Nr")
    data class Nr(
        override val IsRegistered: Boolean,
        override val CellConnectionStatus: Int?,
        val Details: NrDetails
    ) : CustomCellInfo()

    @Serializable
    @SerialName("Gsm")
    data class Gsm(
        override val IsRegistered: Boolean,
        override val CellConnectionStatus: Int?,
        val Details: GsmDetails
    ) : CustomCellInfo()

    @Serializable
    @SerialName("Wcdma")
    data class Wcdma(
        override val IsRegistered: Boolean,
        override val CellConnectionStatus: Int?,
        val Details: WcdmaDetails
    ) : CustomCellInfo()
}
