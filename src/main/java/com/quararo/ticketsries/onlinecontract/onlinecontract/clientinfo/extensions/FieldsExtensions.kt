/*
 * Flattens a server-described client form into one ordered list of UI items for a recycler screen.
 * Each field kind has its own converter, chosen by toUiFieldWithNested. Container kinds (nested
 * fields, block fields, field blocks, inner blocks) call back into that dispatcher, so the output
 * follows depth-first document order. The selectedValues map is keyed by a StringScreenElementKey
 * built from each field's key, and it decides which conditional child blocks are expanded. Spacer
 * and title rows are placed ahead of a container's content when its props ask for a margin or it
 * has a block name.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orMax
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.models.data.contractclientfields.ClientFields
import com.veltario.models.data.contractclientfields.ClientProps
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientBlockField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientDateField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientNestedField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSegmentedControlField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSelectField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSimpleSelectField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSimpleSelectField.SelectBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientSwitcherField
import com.veltario.models.data.contractclientfields.fieldsdomains.ClientTextField
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldBlock
import com.veltario.models.data.contractclientfields.fieldsdomains.FieldInnerBlock
import com.veltario.models.mnemonic.fields.TextFieldValueType
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.DateField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.SegmentedField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.SelectField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.SimpleFieldText
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.SimpleSelectField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.SpacingField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.SwitcherField
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientUiField.TextFieldInput
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue.SegmentValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue.SelectorValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue.SwitcherValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue.TextValue

/**
 * The result starts with an optional top-level spacer, followed by each top-level field's items in
 * order. With an empty selectedValues map, switcher, select, segmented and text fields show only
 * their own item. Block and nested fields still expand fully, because they do not depend on a
 * selection.
 */
fun ClientFields.convertToUiFields(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val result = mutableListOf<ClientUiField>()
    // The top-level spacer uses -1L as its blockId because it belongs to no block.
    props?.addSpacingIfNeeded(result, -1L)
    this.fields.also {
        result.addAll(it.flatMap { field ->
            field.toUiFieldWithNested(selectedValues)
        })
    }
    return result
}

/**
 * Adds exactly one SpacingField, and only when the receiver is non-null and isMargin is true. A
 * null receiver or a null isMargin adds nothing, because orFalse turns null into false.
 */
private fun ClientProps?.addSpacingIfNeeded(list: MutableList<ClientUiField>, blockId: Long) {
    if (this?.isMargin.orFalse()) {
        list += getSpacing(blockId)
    }
}

/**
 * Any ClientField subtype not listed here yields an empty list, so it is dropped from the screen.
 * Date fields are wrapped in a one-item list because they never carry child blocks.
 */
private fun ClientField.toUiFieldWithNested(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    return when (this) {
        is ClientTextField -> toUiField(selectedValues)
        is ClientSelectField -> toUiField(selectedValues)
        is ClientDateField -> listOf(toUiField())
        is ClientSimpleSelectField -> toUiField(selectedValues)
        is ClientSegmentedControlField -> toUiField(selectedValues)
        is ClientNestedField -> toUiFieldWithNestedFields(selectedValues)
        is ClientBlockField -> toUiFieldWithNestedBlocks(selectedValues)
        is ClientSwitcherField -> toUiField(selectedValues)
        else -> listOf()
    }
}

private fun getSpacing(blockId: Long): ClientUiField {
    return SpacingField(blockId = blockId)
}

private fun getTextField(key: Long, text: String): ClientUiField {
    return SimpleFieldText(
        blockId = key,
        text = text
    )
}

/**
 * A null value is passed through as null and never reaches parseDate.
 */
private fun ClientDateField.toUiField(): ClientUiField {
    return DateField(
        key = StringScreenElementKey(key),
        blockId = blockId,
        required = required,
        title = title,
        value = value?.parseDate("dd.MM.yyyy", "yyyy-MM-dd")
    )
}

private fun ClientSwitcherField.toUiField(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val screenKey = StringScreenElementKey(key)
    // The as? cast means a stored value of any other SelectedValue kind is treated as no
    // selection, so no blocks expand.
    val value = selectedValues[screenKey] as? SwitcherValue
    // Only the blocks matching the current switcher value are expanded
    val unhiddenBlocks = blocks.filter { block ->
        value?.value?.let { block.value == it }.orFalse()
    }
    // The switcher item always comes first, followed by the expanded blocks in their original
    // order. needUpdateFields is true whenever blocks exist, because toggling the switcher can
    // change the list.
    return listOf(
        SwitcherField(
            key = screenKey,
            blockId = blockId,
            needUpdateFields = blocks.isNotEmpty(),
            title = title
        ),
        *unhiddenBlocks.flatMap { block -> block.toUiFields(selectedValues) }.toTypedArray()
    )
}

private fun ClientTextField.toUiField(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val screenKey = StringScreenElementKey(key)
    val value = selectedValues[screenKey] as? TextValue
    // Every block expands as soon as the entered text is non-empty, whatever the text says. For
    // example, null or "" hides all blocks, while "a" shows all of them.
    val nestedFields = if (value?.text.isNotNullOrEmpty()) {
        blocks.flatMap { block -> block.toUiFields(selectedValues) }
    } else {
        null
    }.orEmpty()
    // The input type comes from toInputType, where a mask wins over the value type. maxLength
    // falls back through orMax when options gives none.
    return listOf(
        TextFieldInput(
            key = screenKey,
            blockId = blockId,
            required = required,
            needUpdateFields = blocks.isNotEmpty(),
            title = title,
            inputType = toInputType(valueType, options.multiline.orFalse(), options.mask.isNotNullOrEmpty()),
            pattern = options.pattern,
            mask = options.mask,
            maxLength = options.maxLength.orMax()
        ),
        *nestedFields.toTypedArray()
    )
}

private fun ClientSimpleSelectField.toUiField(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    return listOf(
        SimpleSelectField(
            key = StringScreenElementKey(key),
            blockId = blockId,
            required = required,
            needUpdateFields = blocks.isNotEmpty(),
            title = title,
            multiselect = multiselect,
            values = values.map { it.toUi() }
        ),
        *getNestedFields(selectedValues).toTypedArray()
    )
}

/**
 * A block is expanded when its value is among the selected ids, so a multiselect can open several
 * blocks at once. Order follows the blocks, not the ids: with ids [3, 1] and blocks valued 1, 2,
 * 3, blocks 1 and 3 expand, in that order.
 */
private fun ClientSimpleSelectField.getNestedFields(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val value = selectedValues[StringScreenElementKey(key)] as? SelectorValue
    val selectedBlocks = mutableListOf<SelectBlock>()
    blocks.forEach { block ->
        if (value?.ids?.contains(block.value).orFalse()) {
            selectedBlocks.add(block)
        }
    }
    val nestedFields = mutableListOf<ClientUiField>()
    selectedBlocks.forEach {
        // Each selected SelectBlock adds the items of its own inner FieldBlocks, converted
        // recursively.
        nestedFields.addAll(it.blocks.flatMap { block -> block.toUiFields(selectedValues) })
    }
    return nestedFields
}

private fun ClientSelectField.toUiField(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val screenKey = StringScreenElementKey(key)
    val value = selectedValues[screenKey] as? SelectorValue
    // Unlike the simple select, any choice expands every block. A choice here means a non-empty
    // ids list or a non-empty valueName, and either one is enough.
    val nestedFields = if (!value?.ids.isNullOrEmpty() || value?.valueName.isNotNullOrEmpty()) {
        blocks.flatMap { block -> block.toUiFields(selectedValues) }
    } else {
        null
    }.orEmpty()

    return listOf(
        SelectField(
            key = screenKey,
            blockId = blockId,
            required = required,
            title = title,
            multiselect = multiselect,
            needUpdateFields = blocks.isNotEmpty(),
            entity = entity,
            defaultEntity = defaultEntity
        ),
        *nestedFields.toTypedArray()
    )
}

/**
 * This is a plain copy of title and value into the UI type.
 */
private fun ClientSimpleSelectField.SelectValue.toUi(): SimpleSelectField.SelectValue {
    return SimpleSelectField.SelectValue(
        title = title,
        value = value
    )
}

/**
 * The segmented item is followed directly by the items of the selected segment's blocks.
 */
private fun ClientSegmentedControlField.toUiField(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val uiFields = mutableListOf<ClientUiField>()
    uiFields.add(
        SegmentedField(
            key = StringScreenElementKey(key),
            blockId = blockId,
            title = title,
            values = values.map { it.toUi() },
            needUpdateFields = blocks.isNotEmpty()
        )
    )
    uiFields.addAll(getNestedFields(selectedValues))
    return uiFields
}

private fun ClientSegmentedControlField.getNestedFields(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    // With no stored SegmentValue, or a value of another kind, nothing matches and no blocks
    // expand.
    val value = selectedValues[StringScreenElementKey(key)] as? SegmentValue
    val selectedBlocks = mutableListOf<FieldBlock>()
    blocks.forEach { block ->
        val selected = value?.value?.let {
            // The selected value is widened with toLong before comparing it to block values. For
            // example, a selection of 2 matches a block whose value is 2L, and several blocks
            // sharing that value would all expand.
            block.value == it.toLong()
        }.orFalse()
        if (selected) {
            selectedBlocks.add(block)
        }
    }
    val nestedFields = mutableListOf<ClientUiField>()
    selectedBlocks.forEach {
        nestedFields.addAll(it.toUiFields(selectedValues))
    }
    return nestedFields
}

private fun ClientSegmentedControlField.SegmentedValue.toUi(): SegmentedField.SegmentedItemValue {
    // The item value is narrowed to Int here, while getNestedFields widens the selection back to
    // Long when matching blocks.
    return SegmentedField.SegmentedItemValue(value.toInt(), title)
}

/**
 * The default empty map means callers that omit selections get no conditional children below this
 * field.
 */
private fun ClientNestedField.toUiFieldWithNestedFields(selectedValues: Map<ScreenElementKey, SelectedValue> = mutableMapOf()): List<ClientUiField> {
    val result = mutableListOf<ClientUiField>()
    // The spacer is tagged with this field's blockId, so it can be tied to the nested group.
    props?.addSpacingIfNeeded(result, blockId)
    result.addAll(fields.flatMap { field ->
        field.toUiFieldWithNested(selectedValues)
    })
    return result
}

/**
 * Output order is an optional spacer, then an optional title row, then every block
 * unconditionally, all tagged with this field's blockId.
 */
private fun ClientBlockField.toUiFieldWithNestedBlocks(selectedValues: Map<ScreenElementKey, SelectedValue> = mutableMapOf()): List<ClientUiField> {
    val result = mutableListOf<ClientUiField>()
    props?.addSpacingIfNeeded(result, blockId)
    blockName?.also { result.add(getTextField(blockId, it)) }
    result.addAll(blocks.flatMap {
        it.toUiFields(selectedValues)
    })
    return result
}

/**
 * A FieldBlock uses its value as the blockId for its spacer and title, which ties them to the
 * selection value that expanded the block. Its inner blocks are emitted before its own fields.
 */
private fun FieldBlock.toUiFields(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val result = mutableListOf<ClientUiField>()
    props?.addSpacingIfNeeded(result, value)
    blockName?.also { result.add(getTextField(value, it)) }
    result.addAll(blocks.flatMap {
        it.toUiFields(selectedValues)
    })
    result.addAll(fields.flatMap { it.toUiFieldWithNested(selectedValues) })
    return result
}

/**
 * Inner blocks are the leaf containers: they hold fields but no further blocks.
 */
private fun FieldInnerBlock.toUiFields(selectedValues: Map<ScreenElementKey, SelectedValue>): List<ClientUiField> {
    val result = mutableListOf<ClientUiField>()
    props?.addSpacingIfNeeded(result, blockId)
    blockName?.also { result.add(getTextField(blockId, it)) }
    result.addAll(fields.flatMap { it.toUiFieldWithNested(selectedValues) })
    return result
}

/**
 * The order of checks matters here. A mask is checked first, so a masked INTEGER field still gets
 * TEXT. Multiline applies only to STRING fields, and every other case falls back to TEXT.
 */
private fun toInputType(type: TextFieldValueType, multiline: Boolean, hasMask: Boolean): InputType {
    return when {
        hasMask -> InputType.TEXT
        type == TextFieldValueType.STRING && multiline -> InputType.TEXT_MULTI_LINE
        type == TextFieldValueType.INTEGER -> InputType.NUMERIC
        else -> InputType.TEXT
    }
}
