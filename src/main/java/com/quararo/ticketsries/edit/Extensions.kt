/*
 * Filters a list of form fields against the values the user has selected and resets each kept
 * field's required flag. changeFieldsByConditions goes through the fields in order and keeps a
 * field only when its conditions hold. It then sets required from requiredConditions. A condition
 * is a map from element key to a mode and a list of strings. The selected value for that key is
 * reduced to a Long, turned into text and checked against the list.
 */
package com.quararo.ticketsries.edit

import com.core.stuffs.boolean_.orFalse
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.quararo.ticketsries.edit.createdemand.CreateDemandUiField

internal fun List<CreateDemandUiField>.changeFieldsByConditions(
    selectedValues: Map<ScreenElementKey, SelectedValue?>,
) : List<CreateDemandUiField> {
    // Fields that fail their conditions are left out, so the result can be shorter than the input
    // but keeps its order.
    val newList = mutableListOf<CreateDemandUiField>()

    this.forEach { field ->
        val newField = field.checkFieldByConditions(selectedValues)
        newField?.let(newList::add)
    }

    return newList
}

private fun CreateDemandUiField.checkFieldByConditions(
    selectedValues: Map<ScreenElementKey, SelectedValue?>,
) : CreateDemandUiField? {
    // A field with no conditions is always kept. Otherwise one condition map that holds is enough,
    // and an empty map counts as holding.
    val hasRequiredValidField = conditions.isEmpty() || conditions.any { map -> map.isValidCondition(selectedValues) }
    // With no required conditions the field becomes not required, even if it was required before.
    val isRequired = requiredConditions.any { map -> map.isValidCondition(selectedValues) }.orFalse()

    return if(hasRequiredValidField) setRequired(isRequired) else null
}

private fun Map<String, Pair<Long, List<String>>>.isValidCondition(
    selectedValues: Map<ScreenElementKey, SelectedValue?>,
) : Boolean {
    return if (this.isEmpty()) true
    else {
        // Every entry in the map must hold. Mode 1L means the value must be in the list, and any
        // other mode means it must not be. Example: "type" -> (1, ["3"]) with selector [3, 5]
        // gives "3", which is in the list, so it holds. A missing key gives null, which fails mode
        // 1 and passes the others.
        this.all { map ->
            val value = selectedValues[StringScreenElementKey(map.key)]?.getValueByType()?.toString()
            if(map.value.first == 1L) map.value.second.contains(value)
            else !map.value.second.contains(value)
        }
    }
}

/**
 * Only these six field kinds get a copy with the new flag. Any other kind comes back unchanged.
 */
private fun CreateDemandUiField.setRequired(newRequired: Boolean): CreateDemandUiField {
    return when(this) {
        is CreateDemandUiField.TextFieldInput -> copy(required = newRequired)
        is CreateDemandUiField.SegmentedControlField -> copy(required = newRequired)
        is CreateDemandUiField.SelectField -> copy(required = newRequired)
        is CreateDemandUiField.SimpleSelectField -> copy(required = newRequired)
        is CreateDemandUiField.BooleanSimpleSelectField -> copy(required = newRequired)
        is CreateDemandUiField.NumberRangeField -> copy(required = newRequired)
        else -> this
    }
}

/**
 * A selector uses only its first element. Text that is not a number, and any other kind, give
 * null.
 */
private fun SelectedValue.getValueByType(): Long? {
    return when (this) {
        is SelectedValue.SelectorValue -> this.value?.firstOrNull()
        is SelectedValue.SwitcherValue -> this.value
        is SelectedValue.TextValue -> this.value?.toLongOrNull()
        else -> null
    }
}

/**
 * Only segment values give a list here; every other kind gives null.
 */
internal fun SelectedValue.getValuesByType(): List<Int>? {
    return when (this) {
        is SelectedValue.SegmentValue -> this.value
        else -> null
    }
}
