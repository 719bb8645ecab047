/*
 * Builds a map of selected values, keyed by screen element, from client contract fields, and
 * reconciles such maps by merging, restoring original values and flattening them into a
 * string-keyed map of changes. getSelectedValues walks fields, blocks, inner blocks and nested
 * fields recursively, and every level fills the same mutable map. putIfAbsentCompat keeps the
 * first value found for a key, but always overwrites the citizenship and company-country keys, so
 * for those the last value wins. getValue reduces each SelectedValue to a plain value, or null
 * when it is empty, and the changes map and the clearing checks depend on it.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.toBoolean
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientBlockField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientDateField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientNestedField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSegmentedControlField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSelectField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSimpleSelectField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSwitcherField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientTextField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.FieldKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue

internal fun Map<ScreenElementKey, SelectedValue>.mapNotNullToChangesMap(): MutableMap<String, Any?> {
    // Links the bank and company id keys to the key of their matching name field.
    val aliasesByKey = mapOf(
        FieldKey.BANK_ID.key to FieldKey.BANK_NAME,
        FieldKey.COMPANY_ID.key to FieldKey.COMPANY_NAME
    )

    // Example: BANK_ID holds a SelectorValue with empty ids and valueName "X". getValue returns
    // null, so the entry becomes BANK_NAME's keyValue paired with "X". With non-empty ids, the
    // entry falls through to the key's own string paired with the ids. Keys that are not
    // StringScreenElementKey are dropped.
    return mapNotNull { (key, selectedValue) ->
        // Если id банка или компании пуст, значение передаётся под ключом поля с названием
        aliasesByKey[key]
            ?.takeIf { getValue(selectedValue) == null }
            ?.keyValue
            ?.let { aliasKey -> aliasKey to getValue(selectedValue, true) }
            ?: (key as? StringScreenElementKey)?.value?.let { it to getValue(selectedValue) }
    }.toMap().toMutableMap()
}

/**
 * For example, text "abc" replaced by "" counts as cleared. A switcher always yields a Boolean, so
 * it is never reported as cleared.
 */
internal fun SelectedValue.isFieldCleared(selectedValue: SelectedValue): Boolean =
    getValue(this) != null && getValue(selectedValue) == null

internal fun Map<ScreenElementKey, SelectedValue>.canBeClearedBankAndCompanyFields(
    key: ScreenElementKey
): Boolean {
    // A missing entry also gives true. For a selector, true holds only when both ids and valueName
    // are empty, because the special flag falls back to valueName.
    if (key == FieldKey.BANK_ID.key || key == FieldKey.COMPANY_ID.key) {
        val bankId = this[key]?.let { selectedValue ->
            selectedValue.let { getValue(it, true) }
        }
        return bankId == null
    }

    return true
}

internal fun MutableMap<ScreenElementKey, SelectedValue>.clearValuesByKeys(
    keys: List<ScreenElementKey>,
    originalsValues: Map<ScreenElementKey, SelectedValue>
): Pair<MutableMap<ScreenElementKey, SelectedValue>, Boolean> {
    val setOfCitizenshipFields = setOf(FieldKey.CITIZENSHIP.key, FieldKey.COMPANY_COUNTRY.key)
    var isCitizenshipChange = false

    // Keys with no original value keep their current entry. IS_LEGAL_ENTITY is never restored.
    keys.filter { it != FieldKey.IS_LEGAL_ENTITY.key }
        .forEach { key ->
            originalsValues[key]
                ?.let { value ->
                    if (setOfCitizenshipFields.contains(key) && this[key] != value) {
                        isCitizenshipChange = true
                    }
                    this[key] = value
                }
        }
    // Returns the same receiver, mutated in place, together with the flag.
    return this to isCitizenshipChange
}

internal fun MutableMap<ScreenElementKey, SelectedValue>.putAllIfAbsentCompat(
    entriesToAdd: Map<ScreenElementKey, SelectedValue>
) {
    // Unlike putIfAbsentCompat, this never overwrites an existing entry, including the citizenship
    // keys.
    entriesToAdd.forEach { it ->
        if (!containsKey(it.key)) {
            put(it.key, it.value)
        }
    }
}

/**
 * Мержит значения из map, которые записываются в receiverMap.
 * При совпадении ключей значение берется из receiverMap, кроме полей гражданства.
 * Ключи receiverMap, которых нет в map, удаляются.
 **/
internal fun Map<ScreenElementKey, SelectedValue>.merge(
    receiverMap: MutableMap<ScreenElementKey, SelectedValue>
): MutableMap<ScreenElementKey, SelectedValue> =
    receiverMap.apply {
        // Removing through the keys view also drops those entries from receiverMap.
        keys.retainAll(this@merge.keys)
        this@merge.forEach { (key, value) ->
            putIfAbsentCompat(key, value)
        }
    }

/**
 * The default map is created fresh on each top-level call. Recursive calls pass the same map
 * along, so for most keys the first occurrence in traversal order wins.
 */
internal fun List<ClientField>.getSelectedValues(
    selectedValues: MutableMap<ScreenElementKey, SelectedValue> = mutableMapOf()
): MutableMap<ScreenElementKey, SelectedValue> {
    forEach { field ->
        val key = field.key.toScreenKey()
        when (field) {
            is ClientTextField -> {
                selectedValues.putIfAbsentCompat(key, SelectedValue.TextValue(field.value))
            }
            is ClientSimpleSelectField -> {
                selectedValues.putIfAbsentCompat(
                    key,
                    SelectedValue.SelectorValue(field.value, field.valueName)
                )
                // Nested block values are added after the select field's own value, so the field's
                // own key takes priority.
                field.addToSelectedValues(selectedValues)
            }
            is ClientSelectField -> {
                selectedValues.putIfAbsentCompat(
                    key,
                    SelectedValue.SelectorValue(field.value, field.valueName)
                )
                field.addToSelectedValues(selectedValues)
            }
            is ClientSegmentedControlField -> {
                selectedValues.putIfAbsentCompat(key, SelectedValue.SegmentValue(field.value.toInt()))
                field.blocks.getBlockSelectedValues(selectedValues)
            }
            is ClientDateField -> {
                // A null field value stays null and is stored as DateValue(null).
                val date = field.value?.parseDate(
                    "dd.MM.yyyy",
                    "yyyy-MM-dd"
                )
                selectedValues.putIfAbsentCompat(key, SelectedValue.DateValue(date))
            }
            is ClientSwitcherField -> {
                selectedValues.putIfAbsentCompat(key, SelectedValue.SwitcherValue(field.value))
                field.addToSelectedValues(selectedValues)
            }
            is ClientBlockField -> {
                // A block field stores no value of its own, only the values of fields inside its
                // inner blocks.
                field.blocks.getInnerBlockSelectedValues(selectedValues)
            }
            is ClientNestedField -> {
                field.fields.getSelectedValues(selectedValues)
            }
        }
    }

    return selectedValues
}

private fun ClientSimpleSelectField.addToSelectedValues(
    selectedValues: MutableMap<ScreenElementKey, SelectedValue>
) {
    this.blocks.forEach { itBlock ->
        itBlock.blocks.getBlockSelectedValues(selectedValues)
    }
}

private fun ClientSelectField.addToSelectedValues(
    selectedValues: MutableMap<ScreenElementKey, SelectedValue>
) {
    // Goes two levels into the blocks and collects each item's fields directly.
    this.blocks.forEach { itBlock ->
        itBlock.blocks.forEach { blockItem ->
            blockItem.fields.getSelectedValues(selectedValues)
        }
    }
}

private fun ClientSwitcherField.addToSelectedValues(
    selectedValues: MutableMap<ScreenElementKey, SelectedValue>
) {
    this.blocks.getBlockSelectedValues(selectedValues)
}

private fun List<FieldBlock>.getBlockSelectedValues(
    selectedValues: MutableMap<ScreenElementKey, SelectedValue>
) {
    this.forEach {
        // A block's own fields are visited before its inner blocks, which decides which value wins
        // when keys repeat.
        it.fields.getSelectedValues(selectedValues)
        it.blocks.getInnerBlockSelectedValues(selectedValues)
    }
}

private fun List<FieldInnerBlock>.getInnerBlockSelectedValues(
    selectedValues: MutableMap<ScreenElementKey, SelectedValue>
) {
    this.forEach {
        it.fields.getSelectedValues(selectedValues)
    }
}

private fun String.toScreenKey() = StringScreenElementKey(this)

private fun MutableMap<ScreenElementKey, SelectedValue>.putIfAbsentCompat(
    key: ScreenElementKey,
    value: SelectedValue
) {
    val setOfCitizenshipFields = setOf(FieldKey.CITIZENSHIP.key, FieldKey.COMPANY_COUNTRY.key)
    // Citizenship keys are always overwritten, so a later duplicate replaces an earlier one.
    if (setOfCitizenshipFields.contains(key) || !containsKey(key)) {
        put(key, value)
    }
}

/**
 * isSpecialValue only affects selectors, letting valueName stand in when ids are empty.
 */
private fun getValue(
    selectedValue: SelectedValue,
    isSpecialValue: Boolean = false
): Any? = when (selectedValue) {
    is SelectedValue.TextValue -> with(selectedValue) {
        // Null or empty text becomes null.
        text.takeIf { text.isNotNullOrEmpty() }
    }
    is SelectedValue.SwitcherValue -> with(selectedValue) {
        // A null switcher value becomes false, never null.
        value?.toBoolean().orFalse()
    }
    is SelectedValue.SegmentValue -> with(selectedValue) {
        value
    }
    is SelectedValue.DateValue -> with(selectedValue) {
        // The date is parsed using the single pattern "yyyy-MM-dd HH:mm:ss".
        date?.parseDate("yyyy-MM-dd HH:mm:ss")
    }
    is SelectedValue.SelectorValue -> with(selectedValue) {
        ids.takeIf { !it.isNullOrEmpty() } ?: if (isSpecialValue) valueName else null
    }
}
