/*
 * Describes the fields of an object-creation form as a sealed hierarchy, so code that builds the
 * screen can branch over every field kind with an exhaustive when. Each variant carries a screen
 * element key, two lists of condition maps, a required flag, and data of its own such as input
 * limits, catalog values or segment items. Some variants pass fixed values to the base constructor
 * instead of their own, so the base properties are not always what the caller passed. The
 * segmented room-count field also decides which of its items is selected and whether an extra
 * field is hidden.
 */
package com.quararo.ticketsries.createobject.extensions

import android.os.Parcel
import android.os.Parcelable
import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.contorls.TextSegmentItem
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orMax
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.catalog.search.CatalogValue

sealed class CreateObjectUiField(
    open val key: StringScreenElementKey,
    open val conditions: List<Map<String, Pair<Long, List<Long>>>>,
    open val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
    open val required: Boolean,
) {

    /**
     * Does not override required, so required always reads false for a switcher. Its overridden
     * requiredConditions still returns the list the caller passed, not the empty list given to the
     * base.
     */
    data class SwitcherField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<Long>>>>,
        override val requiredConditions: List<Map<String, Pair<Long, List<Long>>>>,
        val title: String,
    ) : CreateObjectUiField(
        key = key,
        conditions = conditions,
        requiredConditions = emptyList(),
        required = false
    )

    data class TextFieldInput(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val requiredConditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val required: Boolean = false,
        val title: String,
        val inputType: InputType,
        val limitSymbols: Int? = null,
        val isFloat: Boolean,
        val min: Long? = null,
        val mask: String? = null,
        val pattern: String? = null
    ) : CreateObjectUiField(
        key = key,
        conditions = conditions,
        requiredConditions = requiredConditions,
        required = required
    )

    /**
     * Has no conditions of either kind, so its visibility and required state never depend on other
     * fields.
     */
    data class CitySettlementField(
        override val key: StringScreenElementKey,
        override val required: Boolean,
        val title: String
    ) : CreateObjectUiField(
        key = key,
        conditions = emptyList(),
        requiredConditions = emptyList(),
        required = required
    )

    data class SelectField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val requiredConditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val required: Boolean = false,
        val title: String,
        val catalogName: String?,
        val multiselect: Boolean,
        val search: Boolean,
        val values: List<CatalogValue>?,
    ) : CreateObjectUiField(
        key = key,
        conditions = conditions,
        requiredConditions = requiredConditions,
        required = required
    )

    /**
     * Keeps its own required value because the property is overridden, even though the base
     * constructor receives false.
     */
    data class NumRoomsField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val requiredConditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val required: Boolean = false,
        val title: String,
        val values: List<SegmentedItemValue>
    ) : CreateObjectUiField(
        key = key,
        conditions = conditions,
        requiredConditions = requiredConditions,
        required = false
    ) {

        /**
         * One segment of the room-count control; it is parcelable so it can be stored in a Parcel,
         * for example in saved state.
         */
        data class SegmentedItemValue(
            override val id: Int,
            override val text: String,
            override val widthMode: SegmentItemWidthMode = SegmentItemWidthMode.STRETCH
        ) : TextSegmentItem, Parcelable {

            /**
             * Reads fields in the order writeToParcel writes them: id, text, then the width mode's
             * enum name. Throws if either string is null or the name matches no
             * SegmentItemWidthMode constant.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                enumValueOf(parcel.readString()!!)
            )

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(text)
                // Stores the enum by name rather than ordinal, so reading it back depends on the
                // constant names staying the same.
                dest.writeString(widthMode.name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SegmentedItemValue?> {
                override fun createFromParcel(parcel: Parcel): SegmentedItemValue {
                    return SegmentedItemValue(parcel)
                }

                override fun newArray(size: Int): Array<SegmentedItemValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Returns false, meaning the extra field is shown, only for a non-null, non-zero value
         * whose id is at least the last segment's id. Example with ids 1 to 4: value 4 or 5 gives
         * false, while value 2, 0 or null gives true.
         */
        fun hideAdditionalField(value: Int?): Boolean {
            return (value.isNullOrZero().not() && value?.let {
                it >= values.lastOrNull()?.id.orMax()
            } == true).not()
        }

        /**
         * Falls back to the last segment when no id matches, including for null. Throws
         * NoSuchElementException when values is empty.
         */
        fun getSelectedItem(value: Int?): TextSegmentItem {
            return values.firstOrNull { it.id == value } ?: values.last()
        }
    }

    data class SimpleSelectField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val requiredConditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val required: Boolean = false,
        val title: String,
        val multiselect: Boolean,
        val values: List<SelectValue>,
    ) : CreateObjectUiField(
        key = key,
        conditions = conditions,
        requiredConditions = requiredConditions,
        required = required
    ) {

        class SelectValue(
            val title: String,
            val value: Long
        ) {

            /**
             * Maps the numeric value to the selector item's id and the title to its text, so a
             * selection can be matched back by value.
             */
            fun toSheetSelectorParamsItem() = SheetSelectorParamsItem(id = value, text = title)
        }
    }

    /**
     * A button with no conditions that is never required.
     */
    data class ButtonField(
        override val key: StringScreenElementKey,
        val title: String
    ) : CreateObjectUiField(
        key = key,
        conditions = emptyList(),
        requiredConditions = emptyList(),
        required = false
    )

    /**
     * minDateIsToday is nullable, so null is a separate state from false.
     */
    data class DateField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val requiredConditions: List<Map<String, Pair<Long, List<Long>>>> = emptyList(),
        override val required: Boolean = false,
        val title: String,
        val minDateIsToday: Boolean? = null
    ) : CreateObjectUiField(
        key = key,
        conditions = conditions,
        requiredConditions = requiredConditions,
        required = required
    )

    /**
     * A single shared spacer; every use has the same fixed key, so code that looks fields up by
     * key cannot tell spacers apart.
     */
    object SpacingField : CreateObjectUiField(
        key = StringScreenElementKey("EMPTY_KEY"),
        conditions = emptyList(),
        requiredConditions = emptyList(),
        required = false
    )

    /**
     * Empty companion, so extension functions can be declared on CreateObjectUiField.Companion.
     */
    companion object
}
