/*
 * Describes the fields of a demand-creation form as a closed set of variants that all share a
 * screen element key, two lists of condition maps and a required flag, each adding the data it
 * needs to show. Select-type variants carry their options as nested value types. SelectValue turns
 * itself into a SheetSelectorParamsItem for a selector sheet, and SegmentedItemValue is itself a
 * TextSegmentItem, so it can be handed straight to a segmented control. SegmentedControlField
 * finds its selected items by matching them against a list of ids.
 */
package com.quararo.ticketsries.edit.createdemand

import android.os.Parcelable

import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.contorls.TextSegmentItem
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.models.data.catalog.search.CatalogValue
import kotlinx.parcelize.Parcelize

/**
 * Each subclass overrides all four base properties as constructor vals. A `when` over this sealed
 * type must cover all eight variants, so adding one breaks every such exhaustive `when` until it
 * is handled.
 */
sealed class CreateDemandUiField(
    open val key: StringScreenElementKey,
    open val conditions: List<Map<String, Pair<Long, List<String>>>>,
    open val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
    open val required: Boolean
) {

    /**
     * Unlike most later variants, this one gives no defaults for conditions, requiredConditions or
     * required, so every caller must pass them.
     */
    data class SimpleSelectField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>>,
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
        override val required: Boolean,
        val title: String,
        val multiselect: Boolean,
        val values: List<SelectValue>
    ) : CreateDemandUiField(
        key, conditions, requiredConditions, required
    ) {
        /**
         * This is a plain class, not a data class, so it compares by identity. Because of that,
         * two SimpleSelectFields with equal-looking value lists are not equal unless they share
         * the same SelectValue instances.
         */
        class SelectValue(
            val title: String,
            val value: Long,
        ) {
            /**
             * Copies the Long value into the item's id and the title into its text. The mapping is
             * one-to-one, so duplicate values in the list give duplicate ids.
             */
            fun toSheetSelectorParamsItem(): SheetSelectorParamsItem {
                return SheetSelectorParamsItem(
                    id = value,
                    text = title,
                )
            }
        }
    }

    /**
     * The nullable Boolean lets an option carry null as a third state beside true and false.
     */
    data class BooleanSimpleSelectField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>>,
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>>,
        override val required: Boolean,
        val title: String,
        val values: List<SelectValue>
    ) : CreateDemandUiField(
        key, conditions, requiredConditions, required
    ) {
        class SelectValue(
            val title: String,
            val value: Boolean?
        )
    }

    /**
     * values and catalogName are both nullable, and the shown code does not tie one to the other.
     */
    data class SelectField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val required: Boolean = false,
        val title: String,
        val catalogName: String?,
        val multiselect: Boolean,
        val search: Boolean,
        val values: List<CatalogValue>?,
    ) : CreateDemandUiField(
        key,
        conditions,
        requiredConditions,
        required,
    )

    /**
     * isRequired is a separate nullable property next to the inherited required flag, and this
     * class does not link the two. Every display option defaults to null.
     */
    data class NumberRangeField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val required: Boolean = false,
        val title: String,
        val isRequired: Boolean? = null,
        val limitSymbols: Int? = null,
        val mult: Int? = null,
        val isMulti: Boolean? = null,
        val placeholder: String? = null,
        val postfix: String? = null,
        val withoutCurrency: Boolean? = null,
        val showLimitSymbols: Boolean? = null,
        val withFullWidthPriceVal: Boolean? = null
    ) : CreateDemandUiField(
        key,
        conditions,
        requiredConditions,
        required,
    )

    data class SegmentedControlField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val required: Boolean = false,
        val title: String,
        val multiselect: Boolean,
        val values: List<SegmentedItemValue>,
    ) : CreateDemandUiField(
        key,
        conditions,
        requiredConditions,
        required,
    ) {
        // A null argument counts as an empty list and gives an empty result. The result keeps the
        // order of values, not the order of the ids. For example, with values whose ids are 1, 2
        // and 3 and an argument of [3, 1, 1], the result is the items with ids 1 and 3, in that
        // order, each appearing once.
        fun getSelectedItem(value: List<Int>?): List<TextSegmentItem> {
            return buildList {
                values.forEach {
                    if (value.orEmpty().contains(it.id)) {
                        add(it)
                    }
                }
            }
        }

        // @Parcelize generates the Parcelable code, so these items can go into a Bundle. widthMode
        // falls back to STRETCH when it is not given.
        @Parcelize
        data class SegmentedItemValue(
            override val id: Int,
            override val text: String,
            override val widthMode: SegmentItemWidthMode = SegmentItemWidthMode.STRETCH
        ) : TextSegmentItem, Parcelable
    }

    data class ButtonField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val required: Boolean = false,
        val title: String
    ) : CreateDemandUiField(
        key,
        conditions,
        requiredConditions,
        required,
    )

    /**
     * isFloat has no default, so it must always be passed, while min and limitSymbols may be left
     * null.
     */
    data class TextFieldInput(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val required: Boolean = false,
        val title: String,
        val inputType: InputType,
        val limitSymbols: Int? = null,
        val isFloat: Boolean,
        val min: Long? = null
    ) : CreateDemandUiField(
        key,
        conditions,
        requiredConditions,
        required,
    )

    /**
     * Holds only a title beyond the shared base properties.
     */
    data class SwitcherField(
        override val key: StringScreenElementKey,
        override val conditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val requiredConditions: List<Map<String, Pair<Long, List<String>>>> = listOf(),
        override val required: Boolean = false,
        val title: String,
    ) : CreateDemandUiField(
        key,
        conditions,
        requiredConditions,
        required,
    )

    /**
     * Declared empty, it gives a receiver for extension functions written on
     * CreateDemandUiField.Companion.
     */
    companion object
}
