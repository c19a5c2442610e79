package com.ixdatra.sdk.netsignal

import com.ixdatra.products.ProductSdk

/**
 * Loaded when manifest meta-data maps this class name to "ixdatra-product".
 */
internal object NetSignalSdk : ProductSdk(name = "NetSignal", version = "1.1.0")
