/*
 * Provides lenient parsing helpers for NumberFormat and half-even rounding for Float.
 */
package com.core.stuffs.text

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

/**
 * Gives null for a null source or a ParseException; any other exception still propagates.
 */
fun NumberFormat.parseOrNull(source: String?): Number? = try {
    source?.let { parse(it) }
} catch (e: ParseException) {
    null
}

/**
 * Every non-digit is removed, so signs and decimal points are lost: "-1.5" parses as 15.
 */
fun NumberFormat.parseAsLong(string: String): Long? =
    parseOrNull(string.replace("\\D".toRegex(), ""))?.toLong()

fun NumberFormat.parseAsFloat(string: String): Float? {
    // Each run of commas or dots becomes the default locale's decimal separator, so "1,,5" becomes
    // one separator between 1 and 5.
    val str = string.replace(
        "(,+|\\.+)".toRegex(),
        DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    )
    return parseOrNull(str)?.toFloat()
}

/**
 * Float.toBigDecimal goes through the float's string form, so 2.5f at scale 0 gives 2 and 3.5f
 * gives 4.
 */
fun Float.scaleHalfEven(scale: Int): Float = toBigDecimal()
    .setScale(scale, RoundingMode.HALF_EVEN)
    .toFloat()
