package com.pelmelix.m2sdk.utils

/**
 * Paging helper; 900 is the largest slice handed to block.
 */
object CollectionUtils {
    private const val PAGING_NUM = 900

    /**
     * Passes [items] to [block] in consecutive slices of at most [PAGING_NUM] elements
     * and returns the number of slices processed.
     */
    suspend fun <T> processInChunks(
        items: List<T>,
        block: suspend (List<T>) -> Any,
    ): Int {
        // An empty list yields no slices, so block never runs. Otherwise 2000 items give
        // ceil(2000/900) = 3 slices.
        val chunkCount = if (items.isEmpty()) {
            0
        } else {
            ((items.size + PAGING_NUM - 1) / PAGING_NUM)
        }
        var start = 0
        var end = PAGING_NUM
        repeat(chunkCount) {
            block(items.subList(
                fromIndex = start,
                toIndex = if (items.size < end) {
                    items.size
                } else {
                    end
                }
            ))
            start = end
            end += PAGING_NUM
        }
        return chunkCount
    }

    /**
     * Leaves where unchanged when value or column is empty. Value must carry its operator: ("a =
     * 1", "b", "> 2") gives "a = 1 AND b > 2".
     */
    fun appendWhereClause(
        where: String,
        column: String,
        value: String?,
    ): String {
        var where = where
        if (!value.isNullOrEmpty() && column.isNotEmpty()) {
            if (where.isNotEmpty()) {
                where += " AND "
            }
            where += "$column $value"
        }
        return where
    }
}
