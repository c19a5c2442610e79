package com.brivolor.maallasia

/**
 * Digits of a number as the card list's page count reads them: extractDigit(724, 2, 3) is the
 * digit at positions 2 to 3 of "724", that is 4.
 */
object DigitUtil {
    @JvmStatic
    fun extractDigit(value: Int, start: Int, end: Int): Int = value.toString().substring(start, end).toInt()
}
