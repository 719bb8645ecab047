/*
 * Filters and adjusts the creation form's fields against the values the user has already selected.
 * changeFieldsByConditions runs every field of every stage through checkFieldByConditions. That
 * check drops fields whose show conditions fail and sets the required flag from the required
 * conditions. Before any comparison, each selected value is reduced to one Long by getValueByType.
 */
@file:JvmName("ExtensionsKt")

package com.quararo.ticketsries.createobject

import com.core.models.data.mockup.DEFAULT_CITY_LOCATION
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.models.data.addresses.AddressByOffice
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField
import com.dorroro.address.data.AddressData

/**
 * Коды полей, по которым не надо отсекать поле, даже если условия не совпадают
 */
private val IGNORED_CONDITION_KEYS = listOf("officeid")
    .map { it.lowercase() }

fun Map<StageType, List<CreateObjectUiField>>.changeFieldsByConditions(
    selectedValues: Map<ScreenElementKey, SelectedValue>
): Map<StageType, List<CreateObjectUiField>> {
    // Stage keys stay as they are; a stage whose fields all fail keeps an empty list.
    return mapValues { entry ->
        entry.value.mapNotNull { field ->
            checkFieldByConditions(field, selectedValues)
        }
    }
}

fun AddressByOffice.toAddressData(): AddressData {
    return AddressData(
        this.value,
        this.valueToStreet,
        this.house,
        this.coordinates ?: DEFAULT_CITY_LOCATION
    )
}

/**
 * Проверка, что улица совпадает с данными из [data], а номер дома совпадает без учёта регистра
 */
fun compareParamsWithAddressData(
    address: String,
    data: AddressData?,
    currentHouse: String?
): Boolean {
    // With null data the street check compares the non-null address with null, so the result is
    // false whatever the house is.
    return data?.houseNumber?.lowercase() == currentHouse?.lowercase() &&
            address == data?.addressToStreet
}

/**
 * Возвращает поле с учётом обязательности или null, если условия показа не выполнены
 */
private fun checkFieldByConditions(
    field: CreateObjectUiField,
    selectedValues: Map<ScreenElementKey, SelectedValue>
): CreateObjectUiField? {
    // Keys are lowercased once per call, so condition keys in any case match the selected values.
    val lowerSelectedValues = selectedValues.mapKeys { entry ->
        StringScreenElementKey((entry.key as StringScreenElementKey).value.lowercase())
    }

    fun getValueByKey(key: String): Long {
        val selectedValue = lowerSelectedValues[StringScreenElementKey(key)]
        return selectedValue?.getValueByType().orZero()
    }

    // Show conditions are an OR of groups, each group an AND of key checks, and a field with no
    // conditions is shown. Each check has a mode and a set: mode 1 means the value must be in the
    // set, and any other mode means it must not. Example: {objects.type: (1, [3, 5])} with a
    // selector holding [5, 7] reads 5 and passes.
    val conditions = field.conditions.takeIf { it.isNotEmpty() }?.any { condition ->
        condition.all { (key, value) ->
            val lowerKey = key.lowercase()
            val currentValue = getValueByKey(lowerKey)
            when {
                // Ignored keys pass whatever value is selected.
                lowerKey in IGNORED_CONDITION_KEYS -> true
                value.first == 1L -> value.second.contains(currentValue)
                else -> !value.second.contains(currentValue)
            }
        }
    } ?: true

    // Same mode rules, with no ignored keys; an empty list makes any return false, so the field is
    // optional.
    val requiredCondition = field.requiredConditions.any { condition ->
        condition.all { (key, value) ->
            val currentValue = getValueByKey(key.lowercase())
            if (value.first == 1L) {
                value.second.contains(currentValue)
            } else {
                !value.second.contains(currentValue)
            }
        }
    }

    return if (conditions) {
        field.setRequired(requiredCondition)
    } else {
        null
    }
}

private fun CreateObjectUiField.setRequired(required: Boolean): CreateObjectUiField {
    return when (this) {
        is CreateObjectUiField.TextFieldInput -> this.copy(required = required)
        is CreateObjectUiField.SelectField -> this.copy(required = required)
        is CreateObjectUiField.SimpleSelectField -> this.copy(required = required)
        is CreateObjectUiField.NumRoomsField -> this.copy(required = true)
        else -> this
    }
}

/**
 * Only a selector's first id is compared; dates yield null.
 */
private fun SelectedValue.getValueByType(): Long? {
    return when (this) {
        is SelectedValue.SelectorValue -> this.value?.firstOrNull()
        is SelectedValue.SwitcherValue -> this.value
        is SelectedValue.TextValue -> this.value?.toLongOrNull()
        is SelectedValue.SegmentValue -> this.value?.toLong()
        else -> null
    }
}
