/*
 * Typed lookups over entered values; each returns null when the key is missing or holds another
 * variant. Only getStringValue unwraps its payload, so for strings a TextValue(null) and a missing
 * key look the same.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

fun Map<ScreenElementKey, SelectedValue>.getStringValue(key: ScreenElementKey) =
    (get(key) as? SelectedValue.TextValue)?.text

fun Map<ScreenElementKey, SelectedValue>.getDateValue(key: ScreenElementKey) =
    (get(key) as? SelectedValue.DateValue)

fun Map<ScreenElementKey, SelectedValue>.getSegmentValue(key: ScreenElementKey) =
    (get(key) as? SelectedValue.SegmentValue)

fun Map<ScreenElementKey, SelectedValue>.getSelectorValue(key: ScreenElementKey) =
    (get(key) as? SelectedValue.SelectorValue)

fun Map<ScreenElementKey, SelectedValue>.getSwitcherValue(key: ScreenElementKey) =
    (get(key) as? SelectedValue.SwitcherValue)
