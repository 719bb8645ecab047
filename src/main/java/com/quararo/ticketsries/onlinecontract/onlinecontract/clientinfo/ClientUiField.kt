/*
 * Models each kind of row on a client information form as a closed set of field types, so a `when`
 * over ClientUiField can cover every case. Every variant carries a key, a block id, a required
 * flag and a needUpdateFields flag, but several variants fix some of these in their super call
 * instead of taking them as parameters. The selection variants share title and multiselect through
 * SelectableField.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import android.os.Parcelable
import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.contorls.TextSegmentItem
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.contractclientfields.fieldsdomains.entity.DefaultFieldEntity
import com.veltario.models.data.contractclientfields.fieldsdomains.entity.FieldEntity
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * blockId is a plain constructor parameter here, not a property, so each subclass declares its own
 * blockId val to expose it.
 */
sealed class ClientUiField(
    open val key: StringScreenElementKey,
    blockId: Long,
    open val required: Boolean,
    open val needUpdateFields: Boolean
) {
    data class TextFieldInput(
        override val key: StringScreenElementKey,
        val blockId: Long,
        override val required: Boolean,
        override val needUpdateFields: Boolean,
        val title: String,
        val inputType: InputType,
        val pattern: String?,
        val mask: String?,
        val maxLength: Int
    ) : ClientUiField(key, blockId, required, needUpdateFields)

    /**
     * Abstract rather than data, so both select variants can override title and multiselect with
     * their own data-class properties.
     */
    abstract class SelectableField(
        key: StringScreenElementKey,
        blockId: Long,
        required: Boolean,
        needUpdateFields: Boolean,
        open val title: String,
        open val multiselect: Boolean
    ) : ClientUiField(key, blockId, required, needUpdateFields)

    data class SimpleSelectField(
        override val key: StringScreenElementKey,
        val blockId: Long,
        override val required: Boolean,
        override val needUpdateFields: Boolean,
        override val title: String,
        override val multiselect: Boolean,
        val values: List<SelectValue>
    ) : SelectableField(key, blockId, required, needUpdateFields, title, multiselect) {
        class SelectValue(
            val title: String,
            val value: Long
        ) {
            /**
             * Maps value to the item id and title to its text, so SelectValue("Yes", 1) yields id
             * 1 and text "Yes".
             */
            fun toSheetSelectorParamsItem() = SheetSelectorParamsItem(
                id = value,
                text = title
            )
        }
    }

    /**
     * Parameter order differs from SimpleSelectField, with title and multiselect before
     * needUpdateFields, so positional calls must follow this order.
     */
    data class SelectField(
        override val key: StringScreenElementKey,
        val blockId: Long,
        override val required: Boolean,
        override val title: String,
        override val multiselect: Boolean,
        override val needUpdateFields: Boolean,
        val entity: FieldEntity?,
        val defaultEntity: DefaultFieldEntity?
    ) : SelectableField(key, blockId, required, needUpdateFields, title, multiselect)

    /**
     * required is always passed as false, so a switcher never counts as a required field.
     */
    data class SwitcherField(
        override val key: StringScreenElementKey,
        val blockId: Long,
        override val needUpdateFields: Boolean,
        val title: String
    ) : ClientUiField(key, blockId, false, needUpdateFields)

    data class SegmentedField(
        override val key: StringScreenElementKey,
        val blockId: Long,
        override val needUpdateFields: Boolean,
        val title: String,
        val values: List<SegmentedItemValue>
    ) : ClientUiField(key, blockId, false, needUpdateFields) {
        @Parcelize
        data class SegmentedItemValue(
            override val id: Int,
            override val text: String,
            override val widthMode: SegmentItemWidthMode = SegmentItemWidthMode.STRETCH
        ) : TextSegmentItem, Parcelable

        // Falls back to the first item when nothing matches the given id
        fun getSelectedItem(value: Int?): TextSegmentItem {
            // A null value matches no id and returns the first item, for example ids [1, 2] with
            // null give item 1; an empty values list makes first() throw NoSuchElementException.
            return values.firstOrNull { it.id == value } ?: values.first()
        }
    }

    /**
     * needUpdateFields is fixed to false; value is private, so outside code cannot read it, though
     * it still counts in equals, hashCode and copy.
     */
    data class DateField(
        override val key: StringScreenElementKey,
        val blockId: Long,
        override val required: Boolean,
        val title: String,
        private val value: Date?
    ) : ClientUiField(key, blockId, required, false)

    /**
     * Static text and spacing rows share the placeholder key "EMPTY_KEY" with every flag false, so
     * their keys do not tell them apart.
     */
    data class SimpleFieldText(
        val blockId: Long,
        val text: String,
        private val isBold: Boolean = true
    ) : ClientUiField(key = StringScreenElementKey("EMPTY_KEY"), blockId = blockId, required = false, needUpdateFields = false)

    data class SpacingField(
        val blockId: Long
    ) : ClientUiField(key = StringScreenElementKey("EMPTY_KEY"), blockId = blockId, required = false, needUpdateFields = false)

    companion object
}
