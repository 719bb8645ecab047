/*
 * Turns a server description of the demand form into UI field models for the screen.
 * convertToUiFields goes through every block's fields in order. Each field is dispatched on its
 * domain subtype to a converter, which returns a one-element list holding the UI field, paired
 * with the keys its conditions reference. Unsupported subtypes become null and are dropped. The
 * pairs are then unzipped, so the fields keep block order and the referenced keys merge into one
 * set with no duplicates.
 */
package com.quararo.ticketsries.edit.createdemand

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.CreateDemandFields
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandBooleanSimpleSelectField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandButtonField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandNumberRangeField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandPriceField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSegmentedControlField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSelectField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSimpleSelectField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandSwitcherField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.CreateDemandTextField
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldsdomains.TextFieldValueType
import com.quararo.ticketsries.R

/**
 * The second part of the result holds every key that any converted field's conditions refer to,
 * apart from button fields. For example, if two fields both have conditions on "x", the set is
 * {"x"}.
 */
fun CreateDemandFields.convertToUiFields(
    resourceManager: ResourceManager,
    currencySymbol: String
): Pair<List<CreateDemandUiField>, Set<String>> {
    return this.blocks.flatMap { block ->
        block.fields.mapNotNull { field ->
            toUiField(field, resourceManager, currencySymbol)
        }
    }.unzip().let {
        it.first.flatten() to it.second.flatten().toSet()
    }
}

private fun toUiField(
    field: CreateDemandField,
    resourceManager: ResourceManager,
    currencySymbol: String
): Pair<List<CreateDemandUiField>, List<String>>? {
    // The else branch returns null for any other field type, and mapNotNull in convertToUiFields
    // then removes it without error.
    return when (field) {
        is CreateDemandNumberRangeField -> toUiField(field)
        is CreateDemandTextField -> toUiField(field)
        is CreateDemandSegmentedControlField -> toUiField(field)
        is CreateDemandSwitcherField -> toUiField(field)
        is CreateDemandSimpleSelectField -> toUiField(field)
        is CreateDemandBooleanSimpleSelectField -> toUiField(field)
        is CreateDemandSelectField -> toUiField(field)
        is CreateDemandPriceField -> toUiField(field, resourceManager, currencySymbol)
        is CreateDemandButtonField -> toUiField(field)
        else -> null
    }
}

private fun toUiField(
    field: CreateDemandNumberRangeField
): Pair<List<CreateDemandUiField>, List<String>> {
    // The postfix is kept as its own property here. The text field converter instead joins it into
    // the title.
    return listOf(
        CreateDemandUiField.NumberRangeField(
            key = StringScreenElementKey(key = field.key),
            title = field.title,
            postfix = field.options.postfix,
            conditions = field.conditions,
            requiredConditions = field.requiredConditions
        )
    ) to getKeysByConditions(field.conditions)
}

private fun toUiField(
    field: CreateDemandTextField
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.TextFieldInput(
            key = StringScreenElementKey(key = field.key),
            title = listOfNotNull(field.title, field.options.postfix).joinToString(),
            inputType = toInputType(field.options.inputType, field.options.isFloat.orFalse()),
            limitSymbols = field.options.limitSymbols,
            isFloat = field.options.isFloat.orFalse(),
            conditions = field.conditions,
            requiredConditions = field.requiredConditions
        )
    ) to getKeysByConditions(field.conditions)
}

private fun toUiField(
    field: CreateDemandSegmentedControlField
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.SegmentedControlField(
            key = StringScreenElementKey(key = field.key),
            title = field.title,
            multiselect = field.options.multiselect.orFalse(),
            values = field.values.map {
                CreateDemandUiField.SegmentedControlField.SegmentedItemValue(
                    id = it.value.toInt(),
                    text = it.title
                )
            },
            conditions = field.conditions,
            requiredConditions = field.requiredConditions
        )
    ) to getKeysByConditions(field.conditions)
}

private fun toUiField(
    field: CreateDemandButtonField
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.ButtonField(
            key = StringScreenElementKey(key = field.key),
            title = field.title,
            conditions = field.conditions,
            requiredConditions = field.requiredConditions
        )
    ) to emptyList()
}

private fun toUiField(
    field: CreateDemandSwitcherField
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.SwitcherField(
            key = StringScreenElementKey(key = field.key),
            title = field.title,
            conditions = field.conditions,
            requiredConditions = field.requiredConditions
        )
    ) to getKeysByConditions(field.conditions)
}

private fun toUiField(
    field: CreateDemandSimpleSelectField
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.SimpleSelectField(
            StringScreenElementKey(key = field.key),
            field.conditions,
            field.requiredConditions,
            false,
            title = field.title,
            multiselect = field.options.multiselect.orFalse(),
            values = field.values.map { it.toUi() }
        )
    ) to getKeysByConditions(field.conditions)
}

private fun toUiField(
    field: CreateDemandBooleanSimpleSelectField
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.BooleanSimpleSelectField(
            StringScreenElementKey(key = field.key),
            field.conditions,
            field.requiredConditions,
            false,
            title = field.title,
            values = field.values.map { it.toUi() }
        )
    ) to getKeysByConditions(field.conditions)
}

private fun toUiField(
    field: CreateDemandSelectField
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.SelectField(
            key = StringScreenElementKey(key = field.key),
            title = field.title,
            multiselect = field.options.multiselect.orFalse(),
            search = field.options.search.orFalse(),
            catalogName = field.catalogName,
            values = field.values,
            conditions = field.conditions,
            requiredConditions = field.requiredConditions
        )
    ) to getKeysByConditions(field.conditions)
}

private fun toUiField(
    field: CreateDemandPriceField,
    resourceManager: ResourceManager,
    currencySymbol: String
): Pair<List<CreateDemandUiField>, List<String>> {
    return listOf(
        CreateDemandUiField.TextFieldInput(
            key = StringScreenElementKey(key = field.key),
            title = resourceManager.getString(
                R.string.date_time_certain_full,
                field.title,
                currencySymbol
            ),
            inputType = toInputType(isPrice = true),
            limitSymbols = field.options.limitSymbols,
            isFloat = field.options.isFloat.orFalse(),
            conditions = field.conditions,
            requiredConditions = field.requiredConditions
        )
    ) to getKeysByConditions(field.conditions)
}

private fun CreateDemandSimpleSelectField.SelectValue.toUi(): CreateDemandUiField.SimpleSelectField.SelectValue {
    return CreateDemandUiField.SimpleSelectField.SelectValue(
        title = this.title,
        value = this.value
    )
}

private fun CreateDemandBooleanSimpleSelectField.SelectValue.toUi(): CreateDemandUiField.BooleanSimpleSelectField.SelectValue {
    return CreateDemandUiField.BooleanSimpleSelectField.SelectValue(
        title = this.title,
        value = this.value
    )
}

// Collects the keys referenced by all conditions.
private fun getKeysByConditions(conditions: List<Map<String, Pair<Long, List<String>>>>): List<String> {
    // Each condition is a map keyed by field key. All keys are flattened with duplicates kept. For
    // example, [{a, b}, {a}] gives [a, b, a], and convertToUiFields later reduces that to {a, b}.
    return conditions.flatMap {
        it.keys
    }
}

private fun toInputType(
    type: TextFieldValueType? = null,
    isFloat: Boolean = false,
    isPrice: Boolean = false
): InputType {
    // Branch order sets the priority: float, then price, then NUMBER, then text. For example, a
    // text field with type NUMBER and isFloat true gets DECIMAL. With isFloat false it gets
    // NUMERIC, and a null type gives TEXT.
    return when {
        isFloat -> InputType.DECIMAL
        isPrice -> InputType.PRICE
        type == TextFieldValueType.NUMBER -> InputType.NUMERIC
        else -> InputType.TEXT
    }
}
