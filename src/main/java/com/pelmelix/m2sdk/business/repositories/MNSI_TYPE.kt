/*
 * Enumerates two MNSI_TYPE kinds, COMPLETE and PRIMARY_CELL, carrying no extra data.
 */
package com.pelmelix.m2sdk.business.repositories

enum class MNSI_TYPE {
    COMPLETE, PRIMARY_CELL
}
