package com.quararo.ticketsries.onlinecontractold.calculator

import com.core.stuffs.text.parseOrNull
import java.text.NumberFormat
import java.util.Locale

fun String.tryToFloatOrNull(): Float? {
    // An index of 0 counts as no separator, so a leading comma or dot never chooses the locale.
    val commaIndex = indexOf(',').takeIf { it > 0 } ?: length
    val dotIndex = indexOf('.').takeIf { it > 0 } ?: length
    // A comma before the dot (or without a dot) is read as the decimal separator
    val format = when {
        // "1,5" gives 1.5 via the comma locale; "1.5" or "15" fall through to the dot locale.
        commaIndex < dotIndex -> NumberFormat.getInstance(Locale.FRANCE)
        else -> NumberFormat.getInstance(Locale.CANADA)
    }
    return format.parseOrNull(this)?.toFloat()
}

fun String.tryToFloat(): Float {
    return tryToFloatOrNull() ?: throw IllegalArgumentException("${this} is not Double")
}
