/*
 * Typed lookups into the map of selected values. Each reads the entry for the key and returns null
 * when it is missing or is another subclass, because as? does not throw. Only getStringValue
 * unwraps the payload; the others return the whole SelectedValue.
 */
@file:JvmName("SelectedValuesMapKt")

package com.quararo.ticketsries.createobject

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

fun Map<ScreenElementKey, SelectedValue>.getStringValue(key: ScreenElementKey) =
    (this[key] as? SelectedValue.TextValue)?.value

fun Map<ScreenElementKey, SelectedValue>.getDateValue(key: ScreenElementKey) =
    this[key] as? SelectedValue.DateValue

fun Map<ScreenElementKey, SelectedValue>.getSegmentValue(key: ScreenElementKey) =
    this[key] as? SelectedValue.SegmentValue

fun Map<ScreenElementKey, SelectedValue>.getSelectorValue(key: ScreenElementKey) =
    this[key] as? SelectedValue.SelectorValue

fun Map<ScreenElementKey, SelectedValue>.getSwitcherValue(key: ScreenElementKey) =
    this[key] as? SelectedValue.SwitcherValue
