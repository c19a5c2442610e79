package com.pelmelix.m2sdk.business.models

import co.touchlab.stately.collections.i_2
import com.pelmelix.m2sdk.logger.M2SDKLogger

/**
 * Window length in milliseconds; only entries stamped within it count toward the average.
 */
internal class BarometricAverage(private val durationMilli: Long = 5000) {
    private val valuesList = i_2<BaroEntry>()
    private val loggerBaro = M2SDKLogger.getLogger("BAROMETRIC")

    private fun removeOldValues() {
        val time = System.currentTimeMillis() - durationMilli
        val tempValues = valuesList
        val beforeSize = tempValues.size
        // Entries exactly durationMilli old are kept; only strictly older ones are removed.
        tempValues.removeAll { it.timestamp < time }
        val afterSize = tempValues.size
        loggerBaro.d("BarometricAverage", "removeOldValues() beforeSize=$beforeSize afterSize=$afterSize")
    }

    private fun i_2<BaroEntry>.getValues(): List<Float> {
        if (this.isEmpty()) return ArrayList()

        val currentTime = System.currentTimeMillis()
        val newTime = currentTime - durationMilli
        // Also excludes future timestamps, such as ones passed in through add(BaroEntry).
        return this.filter {
            it.timestamp in newTime..currentTime
        }.map { it.value }
    }

    fun add(value: Float) {
        valuesList.add(BaroEntry(value, System.currentTimeMillis()))
    }


    /**
     * First step is to filter all items older than durationMilli.
     * Second, sort. That puts the median reading at the centre of the list.
     * Third, we need to find the middle value.
     * Fourth, average the values within 50% of the middle value.
     *
     */
    fun getAverage(): Float?  {
        removeOldValues()
        val startValues = valuesList.getValues().sorted()

        if (startValues.isEmpty()) return null

        loggerBaro.d("BarometricAverage", "getAverage() startSize=${startValues.size} before average=${startValues.average()}")

        // An even size averages the two centre positions of the sorted list, e.g. 4 items use
        // indices 1 and 2.
        val middleValue: Float = if ((startValues.size % 2) == 0) {
            (startValues[startValues.size / 2 - 1] + startValues[startValues.size / 2]) / 2f
        } else {
            startValues[startValues.size / 2]
        }

        // Keeps values from half to one and a half times middleValue, e.g. 1000 keeps 500..1500
        // inclusive.
        val filteredValues = startValues.filter { it >= ((middleValue * .5)) && it <= (middleValue * 1.5)}

        if (filteredValues.isEmpty()) {
            loggerBaro.d("BarometricAverage", "---- FilteredSize=0 no values after filtering")
            return null
        }

        loggerBaro.d("BarometricAverage", "---- FilteredSize=${filteredValues.size} average=${filteredValues.average()}")
        return filteredValues.average().toFloat()
    }

    fun add(baroEntry: BaroEntry) {
        valuesList.add(baroEntry)
    }
}
