package androidx.navigationevent

/**
 * Represents the history of navigation entries together with the index of the current one.
 *
 * @param mergedHistory The list of history entries.
 * @param currentIndex The index of the current entry in the [mergedHistory] list, or `-1` if empty.
 * @throws IllegalArgumentException if an invalid combination of mergedHistory and currentIndex is
 *   passed.
 */
class NavigationEventHistory(val mergedHistory: List<Any?>, val currentIndex: Int) {
    /**
     * An empty history must use -1, and a non-empty one needs an index inside its bounds. For
     * example, size 3 allows only 0..2.
     */
    init {
        val isValid =
            (mergedHistory.isEmpty() && currentIndex == -1) ||
                (mergedHistory.isNotEmpty() && currentIndex in mergedHistory.indices)
        require(isValid) {
            "Invalid 'NavigationEventHistory' state: " +
                " 'currentIndex' must be within the bounds of " +
                "'mergedHistory' (or -1 if empty). Received: " +
                "currentIndex = '$currentIndex', bounds = '${mergedHistory.indices}'."
        }
    }

    /**
     * Creates the empty history, the only state in which -1 is accepted.
     */
    constructor() : this(listOf(), -1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavigationEventHistory
        if (currentIndex != other.currentIndex) return false
        if (mergedHistory != other.mergedHistory) return false
        return true
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, so the same list with index 1 instead of 0 hashes 31 higher.
        return 31 * currentIndex + mergedHistory.hashCode()
    }

    override fun toString(): String {
        return "NavigationEventHistory(currentIndex=$currentIndex, mergedHistory=$mergedHistory)"
    }
}
