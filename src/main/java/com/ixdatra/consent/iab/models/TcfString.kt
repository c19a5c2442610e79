package com.ixdatra.consent.iab.models

import com.ixdatra.iabtcf.decoder.TCString

/** An IAB TCF consent string; [value] is its decoding, or null when it does not decode. */
class TcfString(val raw: String) {
    val value: TCString? by lazy { runCatching { TCString.decode(raw) }.getOrNull() }

    companion object {
        @JvmStatic
        fun lazyValue(tcf: TcfString) = tcf.value
    }
}
