/*
 * Turns an ordered list of CreateObjectUiField descriptions into a flat list of ScreenElement rows
 * for a form. Each row is filled from the current selectedValues, flagged when its key is in
 * fieldsWithError, and, for select fields, compared against originalValues to decide whether a
 * clear icon shows. create walks the fields in order and dispatches each one to a handler chosen
 * by its subtype. Every handler appends to the same list being built, and some handlers look at
 * the last element already added to decide whether to insert spacing first. A tall spacing element
 * always closes the list.
 */
package com.quararo.ticketsries.createobject.factory

import android.view.inputmethod.EditorInfo
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.contorls.TextSegmentItem
import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.IconValue
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.SelectedValue
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.ButtonField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.CitySettlementField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.DateField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.NumRoomsField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.SelectField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.SimpleSelectField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.SpacingField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.SwitcherField
import com.quararo.ticketsries.createobject.extensions.CreateObjectUiField.TextFieldInput
import com.quararo.ticketsries.createobject.getDateValue
import com.quararo.ticketsries.createobject.getSegmentValue
import com.quararo.ticketsries.createobject.getSelectorValue
import com.quararo.ticketsries.createobject.getStringValue
import com.quararo.ticketsries.createobject.getSwitcherValue
import java.util.Date
import com.quararo.chatriesui.R as sharedR

/**
 * Bound to one snapshot of form state: selectedValues holds the current value per element key,
 * fieldsWithError holds the keys to flag, and originalValues holds the values the form started
 * with, so a changed state needs a new instance to be reflected.
 */
internal class CreateObjectFactory(
    private val selectedValues: Map<ScreenElementKey, SelectedValue>,
    private val fieldsWithError: List<ScreenElementKey>,
    private val originalValues: Map<ScreenElementKey, SelectedValue>,
) {

    /**
     * The result always ends with the bottom spacing element, so an empty field list still yields
     * exactly one SpacingElement.
     */
    fun create(item: List<CreateObjectUiField>): List<ScreenElement> =
        item.getScreenElements()

    private fun List<CreateObjectUiField>.getScreenElements(): List<ScreenElement> =
        mutableListOf<ScreenElement>().apply {
            addAll(this@getScreenElements.toScreenElements())
            // Appended after all field rows, whatever the last field was, so the list never ends
            // on a field row.
            add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        }

    private fun List<CreateObjectUiField>.toScreenElements(): List<ScreenElement> =
        buildList {
            // Output order follows input order. The when has no else branch, so a field type
            // matched by no branch adds nothing.
            this@toScreenElements.forEach { uiField ->
                when {
                    // не добавлять spacing, если в списке последний элемент это тоже spacing
                    uiField is SpacingField && lastOrNull() is SpacingElement -> return@forEach
                    uiField is TextFieldInput -> handleTextFieldInput(uiField, this)
                    uiField is SimpleSelectField -> handleSimpleSelectField(uiField, this)
                    uiField is SelectField -> handleSelectField(uiField, this)
                    uiField is ButtonField -> handleButtonField(uiField, this)
                    uiField is CitySettlementField -> handleCitySettlementField(uiField, this)
                    uiField is SwitcherField -> handleSwitcherField(uiField, this)
                    uiField is DateField -> handleDateField(uiField, this)
                    uiField is NumRoomsField -> handleNumRoomsField(uiField, this)
                    uiField is SpacingField -> handleSpacingField(this)
                }
            }
        }

    private fun handleTextFieldInput(
        uiField: TextFieldInput,
        elements: MutableList<ScreenElement>,
    ) {
        // A bgContainer spacing goes in front of a run of text-like fields only, so three
        // consecutive text fields get one leading spacing rather than three. DateField also emits
        // TextFieldElement, so dates and text fields share a run.
        if (elements.lastOrNull() !is TextFieldElement) {
            elements.add(SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer))
        }

        elements.add(
            TextFieldElement(
                key = uiField.key,
                inputType = uiField.inputType,
                text = selectedValues.getStringValue(uiField.key),
                hintText = uiField.title,
                maxLength = uiField.limitSymbols ?: Int.MAX_VALUE,
                isError = fieldsWithError.contains(uiField.key),
                isRequired = uiField.required,
                imeOption = EditorInfo.IME_ACTION_DONE,
                mask = uiField.mask
            )
        )
    }

    private fun handleSimpleSelectField(
        uiField: SimpleSelectField,
        elements: MutableList<ScreenElement>,
    ) {
        // Null when nothing has been chosen for this key; the text and the clear icon below both
        // handle that case.
        val selectorValue = selectedValues.getSelectorValue(uiField.key)

        elements.add(
            CellElement.TinySubhead(
                key = uiField.key,
                firstText = TextValue.Text(uiField.title),
                closeIconVisible = uiField.getClearIconVisibility(selectorValue),
                isError = fieldsWithError.contains(uiField.key) && uiField.required,
                firstTextWithRequired = uiField.required,
                secondText = if (uiField.multiselect) {
                    // Multiselect shows only how many items are chosen: three chosen gives
                    // Count(3), and no value gives Count(0) through orEmpty.
                    TextValue.Count(selectorValue?.value.orEmpty().size)
                } else {
                    // Single select shows the chosen name, or an empty list when there is no
                    // selection.
                    TextValue.Strings(
                        listOfNotNull(selectorValue?.valueName)
                    )
                },
            )
        )
    }

    private fun handleNumRoomsField(
        uiField: NumRoomsField,
        elements: MutableList<ScreenElement>,
    ) {
        // The raw segment value, or null when no segment is chosen; it drives the selected item,
        // the extra input and its text.
        val selectedValue = selectedValues.getSegmentValue(uiField.key)?.value

        // The header shows the error icon only when the key is flagged and the field is required;
        // otherwise rightFirstItem is ItemType.None.
        elements += listOf(
            // title
            CellElement.Subhead(
                firstText = TextValue.TextRes(R.string.shared_rooms_count),
                rightFirstItem = ItemType.Icon(
                    iconRes = com.veltario.coreandroid.R.drawable.ic_error_outline,
                    iconColor = ColorDesc.systemError,
                    isClickable = false
                ).takeIf { fieldsWithError.contains(uiField.key) && uiField.required } ?: ItemType.None,
                isClickable = false,
                firstTextWithRequired = uiField.required
            ),
            // inputs to select
            SegmentedControlSwitcherElement(
                key = uiField.key,
                items = uiField.values,
                selectedItem = selectedValue?.let { uiField.getSelectedItem(selectedValue) },
                marginBottom = R.dimen.spacing_h
            )
        )

        // The extra free-input field gets its own key built from the field key plus the suffix, so
        // a key "rooms" yields "rooms_with_input", and its value is stored apart from the segment
        // value. Its text is capped at two characters.
        if (!uiField.hideAdditionalField(selectedValue)) {
            elements += listOf(
                TextFieldElement(
                    key = StringScreenElementKey(uiField.key.value + ADDITIONAL_KEY_SUFFIX),
                    text = selectedValue.toString(),
                    maxLength = 2,
                    hintRes = R.string.shared_specify_number_rooms,
                    isRequired = uiField.required,
                    imeOption = EditorInfo.IME_ACTION_DONE
                )
            )
        }
    }

    private fun handleSelectField(
        uiField: SelectField,
        elements: MutableList<ScreenElement>,
    ) {
        // Builds exactly the same cell as handleSimpleSelectField, so a change to one handler is
        // not picked up by the other.
        val selectorValue = selectedValues.getSelectorValue(uiField.key)

        elements.add(
            CellElement.TinySubhead(
                key = uiField.key,
                firstText = TextValue.Text(uiField.title),
                closeIconVisible = uiField.getClearIconVisibility(selectorValue),
                isError = fieldsWithError.contains(uiField.key) && uiField.required,
                firstTextWithRequired = uiField.required,
                secondText = if (uiField.multiselect) {
                    TextValue.Count(selectorValue?.value.orEmpty().size)
                } else {
                    TextValue.Strings(
                        listOfNotNull(selectorValue?.valueName)
                    )
                },
            )
        )
    }

    private fun handleButtonField(
        uiField: ButtonField,
        elements: MutableList<ScreenElement>,
    ) {
        // Buttons take no value or error state; the icon, its colour and the empty left padding
        // are fixed for every button field.
        elements.add(
            ButtonElement.Secondary(
                key = uiField.key,
                textButton = TextValue.Text(uiField.title),
                iconButton = IconValue.IconDrawableRes(com.quararo.ticketsries.R.drawable.ic_place_filled),
                iconButtonColor = ColorDesc.accentDynamicNormal,
                paddingLeft = sharedR.dimen.spacing_empty,
            )
        )
    }

    private fun handleCitySettlementField(
        uiField: CitySettlementField,
        elements: MutableList<ScreenElement>,
    ) {
        val selectorValue = selectedValues.getSelectorValue(uiField.key)

        // The close icon appears only when a name is selected and non-empty. The error flag
        // ignores required, and the selected name may wrap to three lines.
        elements.add(CellElement.TinySubhead(
            key = uiField.key,
            firstText = TextValue.Text(uiField.title),
            secondText = TextValue.Strings(listOfNotNull(selectorValue?.valueName)),
            firstTextWithRequired = uiField.required,
            rightFirstItem = ItemType.Icon(
                iconRes = com.veltario.coreandroid.R.drawable.ic_round_close,
            ).takeIf { selectorValue?.valueName.isNotNullOrEmpty() } ?: ItemType.None,
            isError = fieldsWithError.contains(uiField.key),
            textSecondMaxLines = 3
        ))
    }

    private fun handleSwitcherField(
        uiField: SwitcherField,
        elements: MutableList<ScreenElement>,
    ) {
        val selectedValue = selectedValues.getSwitcherValue(uiField.key)

        // The switcher value is a Long; only 1 counts as checked, while 0, any other number or a
        // missing value leave it unchecked.
        elements.add(
            SwitcherCellElement(
                key = uiField.key,
                titleText = uiField.title,
                isChecked = selectedValue?.value?.let { value -> value.toBoolean() }.orFalse(),
                style = CellStyle.SUBHEAD,
            )
        )
    }

    private fun handleDateField(
        uiField: DateField,
        elements: MutableList<ScreenElement>,
    ) {
        // Same spacing rule as text inputs, so a date following a text field joins its run without
        // extra spacing.
        if (elements.lastOrNull() !is TextFieldElement) {
            elements.add(SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer))
        }

        // A Date, or null when unset; it sets both the shown text and which trailing icon
        // getDateFieldItem returns.
        val selectedValue = selectedValues
            .getDateValue(uiField.key)
            ?.value
        // isEditable is false and the input type is DATE, so the row shows a formatted date rather
        // than free text.
        elements += listOf(
            TextFieldElement(
                key = uiField.key,
                inputType = InputType.DATE,
                hintText = uiField.title,
                text = selectedValue?.parseDate("dd.MM.yyyy","yyyy-MM-dd"),
                isError = fieldsWithError.contains(uiField.key),
                textFieldItem =  getDateFieldItem(selectedValue),
                isEditable = false
            )
        )
    }

    /**
     * Default-sized spacing; consecutive duplicates are already dropped in toScreenElements before
     * this is called.
     */
    private fun handleSpacingField(elements: MutableList<ScreenElement>) {
        elements.add(SpacingElement())
    }

    /**
     * Maps 1L to true and every other value to false, for example 0L and 2L are both false.
     */
    private fun Long.toBoolean() = (this == 1L)

    /**
     * Optional select fields show the clear icon whenever the selection is non-empty. Required
     * ones show it only when the current map entry differs from the original by equals, so
     * original A and current A hides it, current B shows it, and both absent (null == null) hides
     * it. Other field types fall back to the non-empty rule.
     */
    private fun CreateObjectUiField.getClearIconVisibility(selectorValue: SelectedValue.SelectorValue?) = when {
        this is SimpleSelectField -> when {
            required.not() -> selectorValue?.value?.isNotEmpty().orFalse()
            selectedValues[key] == originalValues[key] -> false
            else -> true
        }

        this is SelectField -> when {
            required.not() -> selectorValue?.value?.isNotEmpty().orFalse()
            selectedValues[key] == originalValues[key] -> false
            else -> true
        }
        else -> selectorValue?.value?.isNotEmpty().orFalse()
    }

    private fun getDateFieldItem(
        date: Date?
    ): TextFieldItem.IconRes {
        // A set date gets the close icon in iconNormal colour; an empty date gets ic_event in
        // accentNormal.
        val pair = if (date != null) {
            com.quararo.ticketsries.R.drawable.ic_round_close to ColorDesc.iconNormal
        } else {
            com.quararo.ticketsries.R.drawable.ic_event to ColorDesc.accentNormal
        }

        return TextFieldItem.IconRes(
            pair.first,
            pair.second
        )
    }

    companion object {
        /**
         * Appended to the rooms field key to form the key of its extra text input.
         */
        private const val ADDITIONAL_KEY_SUFFIX = "_with_input"
    }
}
