package com.brivolor.maallasia

import com.google.android.gms.internal.ads.l01
import com.google.android.gms.internal.ads.zs1

/**
 * The library role that R8 merged into DuelTurnProcessor: the ads library's MPEG audio frame header
 * (version, frame size, sample rate, channels, MIME type, bitrate, samples per frame) and its parser.
 * The game never uses it, and its tables (l01) and source header (zs1) are not in the tree; it stays
 * out of the build (left-out.txt), apart from the game class.
 */
class DuelTurnProcessorLibrary {

    @JvmField
    var mpegVersion: Int = 0
    @JvmField
    var frameSize: Int = 0
    @JvmField
    var sampleRate: Int = 0
    @JvmField
    var channels: Int = 0
    @JvmField
    var duel: Any? = null
    @JvmField
    var bitrate: Int = 0
    @JvmField
    var samplesPerFrame: Int = 0

    constructor(zs: zs1) {
        this.mpegVersion = zs.a
        this.frameSize = zs.b
        this.sampleRate = zs.c
        this.channels = zs.d
        this.duel = zs.e
        this.bitrate = zs.f
        this.samplesPerFrame = zs.g
    }

    // Parses an MPEG audio frame header; returns false when the header is not valid.
    fun parseFrameHeader(i: Int): Boolean {
        if (i and -2097152 != -2097152) {
            return false
        }
        val version = i ushr 19 and 3
        if (version == 1) {
            return false
        }
        val layer = i ushr 17 and 3
        if (layer == 0) {
            return false
        }
        var bitrateIndex = i ushr 12 and 15
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false
        }
        val i3 = i ushr 10 and 3
        if (i3 == 3) {
            return false
        }
        bitrateIndex--
        mpegVersion = version
        duel = l01.a_4[3 - layer]
        sampleRate = l01.b_3[i3]
        if (version == 2) {
            sampleRate /= 2
        } else if (version == 0) {
            sampleRate /= 4
        }
        val i4 = i ushr 9 and 1
        samplesPerFrame = when (layer) {
            3 -> 384
            2 -> 1152
            else -> if (version == 3) 1152 else 576
        }
        if (layer == 3) {
            bitrate = if (version == 3) l01.c[bitrateIndex] else l01.d[bitrateIndex]
            frameSize = (bitrate * 12 / sampleRate + i4) * 4
        } else if (version == 3) {
            bitrate = if (layer == 2) l01.e[bitrateIndex] else l01.f[bitrateIndex]
            frameSize = bitrate * 144 / sampleRate + i4
        } else {
            bitrate = l01.g[bitrateIndex]
            frameSize = (if (layer == 1) 72 else 144) * bitrate / sampleRate + i4
        }
        channels = if (i shr 6 and 3 == 3) 1 else 2
        return true
    }

    fun getSampleRate(): Int {
        return sampleRate
    }
}
