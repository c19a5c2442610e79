package com.ixdatra.products

/** A product SDK that the loader finds through the manifest's meta-data: its name and version. */
abstract class ProductSdk(val name: String, val version: String)
