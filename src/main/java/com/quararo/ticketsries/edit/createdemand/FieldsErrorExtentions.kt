/*
 * Finds the required form fields that have no usable value. For each UI field, the code picks a
 * typed getter by the field's subtype to read its entry from the selected-value map. It then
 * passes that entry to a matching validator, which returns the field's key only when the field is
 * required and the value counts as missing. The keys come back in the same order as the fields.
 */
package com.quararo.ticketsries.edit.createdemand

import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.quararo.ticketsries.edit.SelectedValue
import com.quararo.ticketsries.edit.getBooleanSelectorValue
import com.quararo.ticketsries.edit.getRangeValue
import com.quararo.ticketsries.edit.getSegmentValue
import com.quararo.ticketsries.edit.getSelectorValue
import com.quararo.ticketsries.edit.getStringValue

/**
 * ButtonField, SwitcherField and any other subtype not matched below go to the else branch, so
 * they are never reported. An empty receiver gives an empty list.
 */
internal fun List<CreateDemandUiField>.getFieldsWithError(
    selectedValue: Map<ScreenElementKey, SelectedValue>
): List<ScreenElementKey> {
    return mutableListOf<ScreenElementKey>().also { list ->
        this.forEach { field ->
            when (field) {
                is CreateDemandUiField.TextFieldInput -> {
                    // The field and the value getter are chosen together by subtype, so each
                    // validator only ever sees the value type it expects.
                    validateValue(field, selectedValue.getStringValue(field.key))
                }
                is CreateDemandUiField.NumberRangeField -> {
                    validateRangeFieldValues(field, selectedValue.getRangeValue(field.key))
                }
                is CreateDemandUiField.SelectField -> {
                    validateSelectorValue(field, selectedValue.getSelectorValue(field.key))
                }
                is CreateDemandUiField.SegmentedControlField -> {
                    validateSegmentedValue(field, selectedValue.getSegmentValue(field.key))
                }
                is CreateDemandUiField.SimpleSelectField -> {
                    validateSelectorValue(field, selectedValue.getSelectorValue(field.key))
                }
                is CreateDemandUiField.BooleanSimpleSelectField -> {
                    validateBooleanSelectorValue(field, selectedValue.getBooleanSelectorValue(field.key))
                }
                else -> {
                    // A null here means the field has no error. It is dropped by the let call
                    // below, the same as a valid required field.
                    null
                }
            }?.let {
                list.add(it)
            }
        }
    }.toMutableList()
}

private fun validateValue(
    field: CreateDemandUiField,
    wrappedValue: String?
): ScreenElementKey? {
    val key = field.key

    // Whitespace-only text counts as missing, because isNullOrBlank is used. For example, "  " in
    // a required field reports its key, and the same input in an optional field passes.
    return if (wrappedValue.isNullOrBlank() && field.required) key
    else null
}

private fun validateRangeFieldValues(
    field: CreateDemandUiField,
    wrappedValue: Range<Long>?
): ScreenElementKey? {
    val key = field.key

    // Only the range's `to` bound is checked, so what is stored in the other bound never affects
    // the result. A missing range reaches isNullOrZero as null.
    return if (wrappedValue?.to.isNullOrZero() && field.required) key else null
}

private fun validateSelectorValue(
    field: CreateDemandUiField,
    wrappedValue: SelectedValue.SelectorValue?
): ScreenElementKey? {
    val key = field.key

    // The check is isNullOrEmpty, not isNullOrBlank, so a valueName of " " passes here, while the
    // same text would fail in validateValue.
    return if (wrappedValue?.valueName.isNullOrEmpty() && field.required) key else null
}

private fun validateBooleanSelectorValue(
    field: CreateDemandUiField,
    wrappedValue: SelectedValue.SelectorBooleanValue?
): ScreenElementKey? {
    val key = field.key

    return if (wrappedValue?.valueName.isNullOrEmpty() && field.required) key else null
}

private fun validateSegmentedValue(
    field: CreateDemandUiField.SegmentedControlField,
    wrappedValue: SelectedValue.SegmentValue?
): ScreenElementKey? {
    val key = field.key

    // A segment counts as missing only when its value is null. Any non-null value passes.
    return if (wrappedValue?.value == null && field.required) key else null
}
