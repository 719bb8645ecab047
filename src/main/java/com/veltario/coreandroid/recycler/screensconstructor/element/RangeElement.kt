/*
 * Describes a form element for entering a numeric or text range with two ends, each with its own
 * placeholder, length limit, error flag and required flag. The class is sealed, so LongNumber and
 * FloatText are its only kinds. Each subclass overrides the properties it lists, so reads through
 * a RangeElement reference return the subclass values. Properties a subclass does not list keep
 * the base defaults. The range holds the entered ends as RangeText values, and formatStyle selects
 * how they are treated.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

sealed class RangeElement(
    override val key: ScreenElementKey? = null,
    open val titleRes: Int? = null,
    open val firstPlaceholder: Int = R.string.shared_from,
    open val secondPlaceholder: Int = R.string.shared_to,
    open val title: String? = null,
    open val titleWithRequired: Boolean = false,
    open val range: Range<RangeText>? = null,
    open val firstLength: Int = Int.MAX_VALUE,
    open val secondLength: Int = Int.MAX_VALUE,
    open val formatStyle: RangeFormatStyle,
    open val maxNumber: Long = 20_000_000_000L,
    open val maxRemainderLength: Int = 1,
    open val firstHasError: Boolean = false,
    open val secondHasError: Boolean = false,
    open val firstIsRequired: Boolean = false,
    open val secondIsRequired: Boolean = false
) : ScreenElement {

    /**
     * LongNumber does not list maxRemainderLength, so it keeps the base default of 1. The
     * placeholders and maxNumber are not passed to the base constructor, but the overrides still
     * return the values given here.
     */
    data class LongNumber(
        override val key: ScreenElementKey? = null,
        override val titleRes: Int? = null,
        override val firstPlaceholder: Int = R.string.shared_from,
        override val secondPlaceholder: Int = R.string.shared_to,
        override val title: String? = null,
        override val maxNumber: Long = 20_000_000_000L,
        override val firstLength: Int = Int.MAX_VALUE,
        override val secondLength: Int = Int.MAX_VALUE,
        override val titleWithRequired: Boolean = false,
        override val range: Range<RangeText>?,
        override val formatStyle: RangeFormatStyle,
        override val firstHasError: Boolean = false,
        override val secondHasError: Boolean = false,
        override val firstIsRequired: Boolean = false,
        override val secondIsRequired: Boolean = false
    ) : RangeElement(
        key = key,
        titleRes = titleRes,
        title = title,
        range = range,
        firstLength = firstLength,
        secondLength = secondLength,
        formatStyle = formatStyle,
        firstHasError = firstHasError,
        secondHasError = secondHasError,
        firstIsRequired = firstIsRequired,
        secondIsRequired = secondIsRequired
    )

    /**
     * FloatText does not list firstLength or secondLength, so both stay Int.MAX_VALUE.
     */
    data class FloatText(
        override val key: ScreenElementKey? = null,
        override val titleRes: Int? = null,
        override val firstPlaceholder: Int = R.string.shared_from,
        override val secondPlaceholder: Int = R.string.shared_to,
        override val title: String? = null,
        override val titleWithRequired: Boolean = false,
        override val range: Range<RangeText>?,
        override val maxNumber: Long = 20_000_000_000L,
        override val maxRemainderLength: Int = 1,
        override val formatStyle: RangeFormatStyle,
        override val firstHasError: Boolean = false,
        override val secondHasError: Boolean = false,
        override val firstIsRequired: Boolean = false,
        override val secondIsRequired: Boolean = false
    ) : RangeElement(
        key = key,
        titleRes = titleRes,
        firstPlaceholder = firstPlaceholder,
        secondPlaceholder = secondPlaceholder,
        title = title,
        range = range,
        maxNumber = maxNumber,
        maxRemainderLength = maxRemainderLength,
        formatStyle = formatStyle,
        firstHasError = firstHasError,
        secondHasError = secondHasError,
        firstIsRequired = firstIsRequired,
        secondIsRequired = secondIsRequired
    )
}
