/*
 * Returns copied reason lists with the selection set either by index or by an equal item.
 */
@file:JvmName("ReasonUiKt")

package com.core.models.data.ticket.cancelreason

fun List<ReasonUi>.setSelected(index: Int) = mapIndexed { i, item ->
    item.copy(isSelected = index == i)
}

fun List<ReasonUi>.setSelected(item: ReasonUi) = map {
    // Data-class equality compares every field, including isSelected.
    it.copy(isSelected = item == it)
}
