/*
 * Collects the keys of client form fields whose entered values fail validation. getFieldsWithError
 * walks the fields in order and looks up each field's value in the selected-value map by key. Text
 * inputs get a required check plus a pattern check, selectors get only a required check, and other
 * field types never report an error.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getSelectorValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getStringValue

/**
 * Keys come back in the same order as the fields, and an empty list means no field failed.
 */
internal fun List<ClientUiField>.getFieldsWithError(
    selectedValue: Map<ScreenElementKey, SelectedValue>,
): List<ScreenElementKey> {
    return this.mapNotNull { field ->
        when (field) {
            is ClientUiField.TextFieldInput -> {
                validateTextValue(field = field, selectedValue = selectedValue.getStringValue(field.key))
            }
            is ClientUiField.SelectableField -> {
                validateSelectorValue(field = field, selectedValue = selectedValue.getSelectorValue(field.key))
            }
            else -> null
        }
    }.toMutableList()
}

private fun validateTextValue(
    field: ClientUiField.TextFieldInput,
    selectedValue: String?,
): ScreenElementKey? {
    var incorrectValue: ScreenElementKey? = null
    // A blank optional value falls through to the pattern branch, where the non-blank guard leaves
    // it valid.
    if (selectedValue.isNullOrBlank() && field.required) {
        incorrectValue = field.key
    } else {
        // Stripping the slashes turns "/[0-9]+/" into the regex [0-9]+, and matches then needs the
        // whole value to fit it.
        val pattern = field.pattern?.removeSurrounding("/")?.toRegex()
        // A filled value is an error only when it does not match the field pattern
        if (!selectedValue.isNullOrBlank() && pattern?.matches(selectedValue) == false) {
            incorrectValue = field.key
        }
    }
    return incorrectValue
}

private fun validateSelectorValue(
    field: ClientUiField.SelectableField,
    selectedValue: SelectedValue.SelectorValue?,
): ScreenElementKey? {
    // A null selection and an empty valueName both count as missing, but only a required field
    // reports it.
    return if (selectedValue?.valueName.isNullOrEmpty() &&
        field.required
    ) {
        field.key
    } else null
}
