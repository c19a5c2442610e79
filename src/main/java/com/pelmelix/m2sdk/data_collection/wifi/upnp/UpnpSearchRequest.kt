/*
 * Runs one SSDP discovery pass. For each search target from the scanner, it opens a fresh UDP
 * socket, multicasts an M-SEARCH three times, then reads replies for about eight seconds and hands
 * each reply's text to scanner.loadLocation. After all targets, it serializes
 * scanner.devicesByLocation and stores it, with the current network, on the scanner's wifi info.
 * The finally block clears devicesByLocation and calls clearBusy on every exit, so collected
 * devices never carry over to the next pass.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp

import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException

internal class UpnpSearchRequest(val scanner: UpnpScanner) : Runnable {
    override fun run() {
        try {
            val logger = M2SDKLogger.getLogger("WIFI")
            logger.e("UPNP", "sendSearchRequest")

            scanner.analytics?.pushEvent(
                "tag_upnp", "upnp_scan_start"
            )
            scanner.noOp()
            val group = InetAddress.getByName("239.255.255.250")
            for (ST in scanner.getSearchTargets()) {
                // use closes each target's socket when its block ends, including when an exception
                // is thrown.
                DatagramSocket().use { socket ->
                    socket.soTimeout = 8000

                    socket.reuseAddress = true
                    socket.broadcast = true
                    scanner.noOp()
                    // MX: 3 asks devices to spread their replies over up to 3 seconds. trimIndent
                    // removes the shared indentation so the headers start at column zero.
                    val searchRequest = """
                    M-SEARCH * HTTP/1.1
                    HOST: 239.255.255.250:1900
                    MAN: "ssdp:discover"
                    MX: 3
                    ST: $ST
                    """.trimIndent()
                    // SSDP headers need CRLF line endings, and the two extra CRLFs end the header
                    // block with a blank line.
                    val msg = searchRequest
                        .replace("\n", "\r\n") + "\r\n\r\n"
                    val msgBytes: ByteArray = msg.toByteArray()
                    val discoveryPacket = DatagramPacket(msgBytes, msgBytes.size, group, 1900)
                    // The same packet is sent three times, 100 ms apart, because single UDP
                    // datagrams can be lost.
                    var i = 0
                    while (i < 3) {
                        socket.send(discoveryPacket)
                        logger.e(
                            "UPNP", "sendSearchRequest Sent M-SEARCH [$ST] (try " +
                                    (i + 1) + ")"
                        )
                        SDKState.getInstance()
                            .setCompleteWifiUpnp("Sent M-SEARCH [$ST] (try " + (i + 1) + ")")
                        Thread.sleep(100)
                        i++
                    }
                    var count = 0
                    val start = System.currentTimeMillis()

                    // A receive that starts just before the 8000 ms window closes can still block
                    // for the full 8000 ms soTimeout. One target can therefore take close to 16 s
                    // plus the 300 ms of sends.
                    while (System.currentTimeMillis() - start < 8000) {
                        try {
                            // Datagrams longer than 2048 bytes are cut off to fit the buffer.
                            val buf = ByteArray(2048)
                            val recvPkt = DatagramPacket(buf, buf.size)
                            socket.receive(recvPkt)
                            val resp = String(recvPkt.data, 0, recvPkt.length)
                            count++
                            logger.d("UPNP", "sendSearchRequest Location $resp")
                            scanner.loadLocation(resp)
                        } catch (ste: SocketTimeoutException) {
                            // count holds the replies for this target only. The no-devices event
                            // is pushed on each timeout that comes before any reply, and the loop
                            // then keeps waiting until the window ends.
                            if (count == 0) {
                                scanner.analytics?.pushEvent(
                                    "tag_upnp", "upnp_scan_no_devices_found"
                                )
                            }
                            logger.e("UPNP", "sendSearchRequest Timeout $ST")
                        }
                    }
                }
            }
            // This runs only after every target has been tried without a throw.
            val devicesJson = scanner.serializeDevices(scanner.devicesByLocation)
            scanner.getWifiInfo().setUpnpDevices(devicesJson, scanner.getCurrentNetwork())
            logger.e("UPNP", "SENDSEARCH COMPLETE")
        } catch (t: Throwable) {
            scanner.analytics?.pushEvent(
                "tag_upnp", "upnp_scan_error_search_request"
            )
            val logger = M2SDKLogger.getLogger("WIFI")
            logger.e("UPNP", "sendSearchRequest Error sending M-SEARCH: " + t.message)
            SDKState.getInstance()
                .setCompleteWifiUpnp("Error sending M-SEARCH: " + t.message)
        } finally {
            scanner.devicesByLocation.clear()
            scanner.clearBusy()
            scanner.analytics?.pushEvent(
                "tag_upnp", "upnp_scan_stop"
            )
        }
    }

}
