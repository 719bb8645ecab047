/*
 * Turns a create-object form made of blocks of typed fields into one flat list of
 * screen-constructor UI fields, together with the keys that the fields' display conditions refer
 * to. convertToUiFields walks the blocks in order and puts a spacer before each block. It sends
 * every field through a type dispatcher to a converter for that field type. Each converter returns
 * its UI elements paired with the condition keys it depends on, and field types the dispatcher
 * does not list are dropped. Only price fields need the resource manager and currency symbol,
 * which they use to build their title, and toInputType picks the input type for text and price
 * fields.
 */
package com.quararo.ticketsries.createobject.extensions

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.models.data.`object`.create.fields.CreateObjectFields
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectButtonField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectCitySettlementField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectDateField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectNumRooms
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectPriceField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectSelectField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectSimpleSelectField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectSwitcherField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.CreateObjectTextField
import com.veltario.models.data.`object`.create.fields.fieldsdomains.TextFieldValueType
import com.quararo.ticketsries.R

/**
 * The first item of the pair is the ordered UI list and the second is the deduplicated set of
 * condition keys. For example, a block holding a text field conditioned on "a", followed by a
 * block holding a button, gives [SpacingField, TextFieldInput, SpacingField, ButtonField] and
 * {"a"}.
 */
fun CreateObjectFields.convertToUiFields(
    resourceManager: ResourceManager,
    currencySymbol: String
): Pair<List<CreateObjectUiField>, Set<String>> {
    val fields: MutableList<CreateObjectUiField> = mutableListOf()
    val names: MutableSet<String> = mutableSetOf()
    // map is used here only for its side effects, and its results are thrown away. Adding in
    // block-then-field order keeps the UI order the same as the source order.
    blocks.map { block ->
        fields.add(CreateObjectUiField.SpacingField)
        block.fields.map { createObjectField ->
            createObjectField.toUiField(resourceManager, currencySymbol)?.let { (uiFields, objectNames) ->
                fields.addAll(uiFields)
                names.addAll(objectNames)
            }
        }
    }
    return fields to names
}

/**
 * Any field type not matched here falls to the else branch and gives null.
 */
private fun CreateObjectField.toUiField(
    resourceManager: ResourceManager,
    currencySymbol: String
): Pair<List<CreateObjectUiField>, List<String>>? = when (this) {
    is CreateObjectTextField -> toUiField()
    is CreateObjectSwitcherField -> toUiField()
    is CreateObjectSimpleSelectField -> toUiField()
    is CreateObjectSelectField -> toUiField()
    is CreateObjectCitySettlementField -> toUiField()
    is CreateObjectPriceField -> toUiField(resourceManager, currencySymbol)
    is CreateObjectButtonField -> toUiField()
    is CreateObjectDateField -> toUiField()
    is CreateObjectNumRooms -> toUiField()
    else -> null
}

/**
 * listOfNotNull drops a missing postfix, and joinToString uses its default ", " separator. So
 * title "Area" with postfix "m2" becomes "Area, m2", and with no postfix it stays "Area". A null
 * isFloat counts as false.
 */
private fun CreateObjectTextField.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.TextFieldInput(
            key = StringScreenElementKey(key),
            conditions = conditions,
            requiredConditions = requiredConditions,
            title = listOfNotNull(title, options.postfix).joinToString(),
            inputType = toInputType(options.inputType, isFloat = options.isFloat.orFalse()),
            limitSymbols = options.limitSymbols,
            isFloat = options.isFloat.orFalse(),
            mask = options.mask,
            pattern = options.pattern,
        ),
    ) to conditions.getKeysByConditions()
}

/**
 * A button carries no conditions and adds nothing to the key set.
 */
private fun CreateObjectButtonField.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.ButtonField(
            key = StringScreenElementKey(key),
            title = title,
        ),
    ) to emptyList()
}

/**
 * The date field passes its conditions to the UI model but reports an empty key list.
 */
private fun CreateObjectDateField.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.DateField(
            key = StringScreenElementKey(key),
            title = title,
            minDateIsToday = options.minDateIsToday,
            conditions = conditions,
            requiredConditions = requiredConditions,
        ),
    ) to emptyList()
}

/**
 * Each segment's id is its value converted to Int, and its label comes from the value's title.
 */
private fun CreateObjectNumRooms.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.NumRoomsField(
            key = StringScreenElementKey(key),
            title = title,
            conditions = conditions,
            requiredConditions = requiredConditions,
            values = values.map { value ->
                CreateObjectUiField.NumRoomsField.SegmentedItemValue(
                    id = value.value.toInt(),
                    text = value.title,
                )
            },
        ),
    ) to conditions.getKeysByConditions()
}

private fun CreateObjectSwitcherField.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.SwitcherField(
            key = StringScreenElementKey(key),
            title = title,
            conditions = conditions,
            requiredConditions = requiredConditions,
        ),
    ) to conditions.getKeysByConditions()
}

private fun CreateObjectSimpleSelectField.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.SimpleSelectField(
            key = StringScreenElementKey(key),
            title = title,
            values = values.map(CreateObjectSimpleSelectField.SelectValue::toUi),
            multiselect = options.multiselect.orFalse(),
            conditions = conditions,
            requiredConditions = requiredConditions,
        ),
    ) to conditions.getKeysByConditions()
}

private fun CreateObjectSelectField.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.SelectField(
            key = StringScreenElementKey(key),
            catalogName = catalogName,
            values = values,
            title = title,
            multiselect = options.multiselect.orFalse(),
            search = options.search.orFalse(),
            conditions = conditions,
            requiredConditions = requiredConditions,
        ),
    ) to conditions.getKeysByConditions()
}

/**
 * The city field is always marked required, gets no conditions and reports no keys.
 */
private fun CreateObjectCitySettlementField.toUiField(): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.CitySettlementField(
            key = StringScreenElementKey(key),
            required = true,
            title = title,
        ),
    ) to emptyList()
}

/**
 * The title comes from a two-argument string resource filled with the field title and the currency
 * symbol. The input type is always PRICE because isFloat is left at false in this call, and mask
 * and pattern are not passed.
 */
private fun CreateObjectPriceField.toUiField(
    resourceManager: ResourceManager,
    currencySymbol: String
): Pair<List<CreateObjectUiField>, List<String>> {
    return listOf(
        CreateObjectUiField.TextFieldInput(
            key = StringScreenElementKey(key),
            conditions = conditions,
            requiredConditions = requiredConditions,
            title = resourceManager.getString(
                R.string.shared_two_comma_values,
                title,
                currencySymbol
            ),
            inputType = toInputType(isPrice = true),
            limitSymbols = options.limitSymbols,
            isFloat = options.isFloat.orFalse(),
        ),
    ) to conditions.getKeysByConditions()
}

private fun CreateObjectSimpleSelectField.SelectValue.toUi() = CreateObjectUiField.SimpleSelectField.SelectValue(
    title = title,
    value = value,
)

/**
 * Each condition is a map whose keys are the referenced field keys. Keys are flattened in list
 * order with duplicates kept, so [{"a","b"},{"a"}] gives ["a","b","a"]. The set in
 * convertToUiFields later removes the duplicates.
 */
private fun List<Map<String, Pair<Long, List<Long>>>>.getKeysByConditions(): List<String> =
    map { it.keys }.flatten()

/**
 * The branches are checked in order, so isFloat wins over isPrice, and both win over NUMBER. A
 * NUMBER text field with isFloat true gets DECIMAL, and anything unmatched gets TEXT.
 */
private fun toInputType(
    type: TextFieldValueType? = null,
    isFloat: Boolean = false,
    isPrice: Boolean = false
): InputType = when {
    isFloat -> InputType.DECIMAL
    isPrice -> InputType.PRICE
    type == TextFieldValueType.NUMBER -> InputType.NUMERIC
    else -> InputType.TEXT
}
