package com.ixdatra.net.interfaces

import com.ixdatra.net.NetworkType

/** Reads the device's active network: its kind, and whether it runs through a VPN (null: unknown). */
internal interface NetworkMonitor {
    fun getNetworkType(): NetworkType?

    fun isVpn(): Boolean?
}
