/*
 * Finds the form fields whose current values fail validation and returns their keys in field
 * order. getFieldsWithError looks up each field's value by kind and passes it to one of three
 * validators. Each validator returns the field key on failure and null otherwise. Field kinds not
 * listed in the when are never reported.
 */
package com.quararo.ticketsries.createobject.extensions

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.createobject.SelectedValue
import com.quararo.ticketsries.createobject.getSegmentValue
import com.quararo.ticketsries.createobject.getSelectorValue
import com.quararo.ticketsries.createobject.getStringValue

/**
 * Returns an empty list when every field passes.
 */
fun List<CreateObjectUiField>.getFieldsWithError(
    selectedValue: Map<ScreenElementKey, SelectedValue>
): MutableList<ScreenElementKey> {
    val fields = mutableListOf<ScreenElementKey>()
    this.forEach { field ->
        val fieldKey = when(field) {
            is CreateObjectUiField.TextFieldInput -> {
                val value = selectedValue.getStringValue(field.key)
                validateValue(field, value)
            }
            is CreateObjectUiField.SelectField -> {
                val value = selectedValue.getSelectorValue(field.key)
                validateSelectorValue(field, value)
            }

            is CreateObjectUiField.SimpleSelectField -> {
                val value = selectedValue.getSelectorValue(field.key)
                validateSelectorValue(field, value)
            }

            is CreateObjectUiField.CitySettlementField -> {
                val value = selectedValue.getSelectorValue(field.key)
                validateSelectorValue(field, value)
            }

            is CreateObjectUiField.NumRoomsField -> {
                val value = selectedValue.getSegmentValue(field.key)
                validateSegmentedValue(field, value)
            }

            else -> null
        }

        fieldKey?.let { fields.add(it) }
    }
    return fields
}

/**
 * A required field fails when its value is null or blank. Any non-blank value must match the
 * pattern in full; for example, "/^\d+$/" becomes ^\d+$ and rejects "12a". With no pattern, the
 * regex is null, the comparison with false fails, and the value passes.
 */
private fun validateValue(field: CreateObjectUiField.TextFieldInput, selectedValue: String?): ScreenElementKey? {
    return when {
        selectedValue.isNullOrBlank() && field.required -> {
            field.key
        }
        // the pattern is stored with surrounding slashes
        field.pattern?.removeSurrounding("/")?.toRegex().let { regex ->
            !selectedValue.isNullOrBlank() && regex?.matches(selectedValue) == false
        } -> {
            field.key
        }
        else -> null
    }
}

/**
 * Only the selected names are checked, not the ids. A required selector fails when it has no value
 * or its name list is null or empty.
 */
private fun validateSelectorValue(
    field: CreateObjectUiField,
    selectedValue: SelectedValue.SelectorValue?
): ScreenElementKey? {
    return when {
        selectedValue?.valueName.isNullOrEmpty() && field.required -> {
            field.key
        }
        else -> null
    }
}

/**
 * A required segment fails only when no value is set.
 */
private fun validateSegmentedValue(
    field: CreateObjectUiField.NumRoomsField,
    selectedValue: SelectedValue.SegmentValue?
): ScreenElementKey? {
    return when {
        selectedValue?.value == null && field.required -> {
            field.key
        }
        else -> null
    }
}
