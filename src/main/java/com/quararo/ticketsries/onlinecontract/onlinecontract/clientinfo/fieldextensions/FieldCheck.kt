package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.fieldextensions

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * A value paired with its allowed lengths, any one of which is accepted. When no lengths are
 * passed, every filled value counts as failing.
 */
internal class FieldCheck(
    private val value: String?,
    val key: ScreenElementKey,
    vararg val lengths: Int
) {
    // True when the value is filled in and its length matches none of the allowed lengths
    val isLengthCorrect: Boolean
        get() = value.isNotNullOrEmpty() && lengths.none { it == value?.length }
}
