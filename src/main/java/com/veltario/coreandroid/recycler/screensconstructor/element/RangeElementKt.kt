/*
 * Turns a range of RangeText ends into a pair of raw values.
 */
@file:JvmName("RangeElementKt")

package com.veltario.coreandroid.recycler.screensconstructor.element


fun <T: RangeText> Range<T>.getPair(): Pair<Any?, Any?> = from?.value to to?.value
