/*
 * Provides null defaults, null-or-zero checks whose contracts enable smart casts, and float
 * rounding and formatting through the default locale's NumberFormat. The formatters share isInt so
 * that whole floats print without a fraction.
 */
@file:OptIn(ExperimentalContracts::class)

package com.core.stuffs.numbers

import com.core.stuffs.text.parseAsFloat

import java.text.NumberFormat
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

import java.lang.Math.rint

/**
 * Groups digits by the default locale. A plain, no-break or narrow no-break space is replaced, so
 * 1234567 with '.' gives "1.234.567" where the locale groups with spaces.
 */
fun Long.formatAsPrice(separator: Char = ' '): String =
    NumberFormat.getInstance().format(this).replace(' ', separator)
        .replace('\u00A0', separator).replace('\u202F', separator)

fun Double?.orZero(): Double = this ?: 0.0
fun Long?.orZero(): Long = this ?: 0L
fun Int?.orZero(): Int = this ?: 0
fun Float?.orZero(): Float = this ?: 0F
/**
 * Null becomes the type's extreme value, so a missing value sorts past every real one.
 */
fun Long?.orMax(): Long = this ?: Long.MAX_VALUE
fun Int?.orMax(): Int = this ?: Int.MAX_VALUE
fun Int?.orMin(): Int = this ?: Int.MIN_VALUE
fun Float?.orMax(): Float = this ?: Float.MAX_VALUE

val Float.formatAsIntOrFloat: String
    get() = formatAsIntOrCustomFloat(1)

/**
 * A whole value prints with no fraction, so 3.0f gives "3". Other values are printed with the
 * given decimals, read back with parseAsFloat and the locale's NumberFormat, and the Float's text
 * is returned.
 */
fun Float.formatAsIntOrCustomFloat(decimals: Int): String =
    if (isInt) this.toInt().toString() else NumberFormat.getInstance()
        .parseAsFloat(String.format("%." + decimals + "f", this)).toString()

/**
 * Halves go to the even neighbour: 0.125f with 2 decimals gives 12.5, rint makes it 12, and the
 * result is 0.12.
 */
fun Float.round(decimals: Int): Float {
    var multiplier = 1.0f
    for (i in 0 until decimals) {
        multiplier *= 10
    }
    return rint((this * multiplier).toDouble()).toFloat() / multiplier
}

/**
 * Non-numeric text is returned unchanged; "4.0" gives "4", and "2.25" gives "2.3" where the
 * decimal separator is '.'.
 */
fun String.formatAsIntOrFloat(): String {
    return toFloatOrNull()?.let {
        if (it.isInt) it.toInt().toString() else String.format("%.1f", it)
    } ?: this
}

// The contracts let callers use the value as non-null once it is known not to be null or zero.
fun Int?.isNullOrZero(): Boolean {
    contract { returns(false) implies (this@isNullOrZero != null) }
    return this == null || this == 0
}
fun Float?.isNullOrZero(): Boolean {
    contract { returns(false) implies (this@isNullOrZero != null) }
    return this == null || this == 0.toFloat()
}
fun Long?.isNullOrZero(): Boolean {
    contract { returns(false) implies (this@isNullOrZero != null) }
    return this == null || this == 0.toLong()
}
fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
fun String?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !this.isNullOrBlank()
}

fun Long?.isNotNullOrZero(): Boolean {
    contract { returns(true) implies (this@isNotNullOrZero != null) }
    return !this.isNullOrZero()
}
fun Float?.isNotNullOrZero(): Boolean {
    contract { returns(true) implies (this@isNotNullOrZero != null) }
    return !this.isNullOrZero()
}
fun Int?.isNotNullOrZero(): Boolean {
    contract { returns(true) implies (this@isNotNullOrZero != null) }
    return !this.isNullOrZero()
}

fun String?.isNotZero(): Boolean = this != "0"

/**
 * Numeric text is judged by its value, so "00" counts as zero; other text counts only when null or
 * empty, so "0.0" returns false.
 */
fun String?.isNullOrEmptyOrZero(): Boolean {
    val number = this?.toLongOrNull()
    return if (number != null) number.isNullOrZero() else isNullOrEmpty()
}

val Float.formatAsPrice: String
    get() = NumberFormat.getInstance().format(if (isInt) this.toLong() else this.toDouble())

/**
 * A whole nonzero value divided by its truncation is exactly 1: 3.0/3 is 1, 2.5/2 is 1.25, and
 * 0.5/0 is infinity.
 */
val Float.isInt: Boolean
    get() = this == 0.toFloat() || this / this.toInt() == 1.toFloat()

/**
 * Only exactly 1 is true; 2 and -1 give false.
 */
fun Int.toBoolean(): Boolean = this == 1

fun Long.toBoolean(): Boolean = this == 1.toLong()

/**
 * This extension, the property getter and the next function would all compile to
 * getFormatAsIntOrFloat(float), so distinct JVM names keep them apart.
 */
@JvmName("formatAsIntOrFloatOf")
fun Float.getFormatAsIntOrFloat(): String = formatAsIntOrFloat

@JvmName("formatAsIntOrFloatOfValue")
fun getFormatAsIntOrFloat(value: Float): String = value.formatAsIntOrFloat

@JvmName("formatAsPriceOf")
fun Float.getFormatAsPrice(): String = formatAsPrice
