/*
 * Pushes the too-old-files transmit event, prefixed by what TagPrefixBuilder builds from the
 * file's name.
 */
package com.pelmelix.m2sdk.utils

import java.io.File

class TooOldFilesEventLambda(private val file: File) {
    fun run() {
        FirebaseAnalyticsEvents.getInstance()?.pushEvent(
            tag = "tag_transmit",
            event = TagPrefixBuilder.build(file.name) + FirebaseAnalyticsEvents.TRANSMIT_TOO_OLD
        )
    }
}
