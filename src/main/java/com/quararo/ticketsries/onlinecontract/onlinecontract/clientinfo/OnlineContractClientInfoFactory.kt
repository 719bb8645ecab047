/*
 * Turns an ordered list of client UI fields into screen elements for a form and always ends the
 * list with a tall spacing. Each field kind goes to its own handler. The handler looks up the
 * field's current value in selectedValues by its key, sets the error flag from fieldsWithError,
 * and appends to one shared accumulator. Because the accumulator is shared, a handler can see the
 * element added just before it. originalValues matters only when deciding whether a required
 * simple select shows its clear icon.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.orZero
import com.core.stuffs.numbers.toBoolean
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import java.util.Date

/**
 * selectedValues holds the current value for each key, fieldsWithError lists the keys to flag as
 * errors, and originalValues is the baseline that selectedValues is compared against for the clear
 * icon.
 */
class OnlineContractClientInfoFactory(
    private val selectedValues: MutableMap<ScreenElementKey, SelectedValue>,
    private val fieldsWithError: List<ScreenElementKey>,
    private val originalValues: Map<ScreenElementKey, SelectedValue>,
) {
    fun create(
        item: List<ClientUiField>,
    ): List<ScreenElement> {
        var screenElements = getScreenElements(
            item,
        )
        return screenElements
    }



    private fun getScreenElements(
        uiFields: List<ClientUiField>,
    ): List<ScreenElement> {
        val screenElements = mutableListOf<ScreenElement>()
        screenElements.addAll(
            uiFields.toScreenElements(
            ),
        )
        // Appended even when uiFields is empty, in which case the result is this single spacing.
        screenElements += SpacingElement(dimenRes = R.dimen.item_height_xxh)
        return screenElements
    }

    /**
     * Output order follows input order. Each field adds exactly one element, except a text input,
     * which may add a spacing before its field.
     */
    private fun List<ClientUiField>.toScreenElements(
    ): List<ScreenElement> {
        val acc = mutableListOf<ScreenElement>()
        this.forEach { uiField: ClientUiField ->
            when (uiField) {
                is ClientUiField.TextFieldInput -> {
                    handleTextFieldInput(uiField, acc)
                }

                is ClientUiField.SegmentedField -> {
                    handleSegmentedField(uiField, acc)
                }

                is ClientUiField.SelectableField -> {
                    handleSelectField(uiField, acc)
                }

                is ClientUiField.DateField -> {
                    handleDateField(uiField, acc)
                }

                is ClientUiField.SimpleFieldText -> {
                    handleSimpleFieldText(uiField, acc)
                }

                is ClientUiField.SwitcherField -> {
                    handleSwitcherField(uiField, acc)
                }

                is ClientUiField.SpacingField -> {
                    handleSpacingField(acc)
                }
            }
        }

        return acc
    }

    private fun handleTextFieldInput(uiField: ClientUiField.TextFieldInput, acc: MutableList<ScreenElement>,) {
        // A date field also produces a TextFieldElement, so a text input placed right after a date
        // field skips the spacing too. For example, two inputs in a row give spacing, field,
        // field.
        val nearSpacingToTextsField = acc.lastOrNull() is TextFieldElement
        val valueName = selectedValues.getStringValue(
            uiField.key
        )
        // Consecutive text fields share one leading spacing
        if (nearSpacingToTextsField.not()) {
            acc += SpacingElement(
                dimenRes = R.dimen.spacing_h,
                backgroundColorRes = ColorDesc.bgContainer,
            )
        }
        // The error flag here depends only on the key being in fieldsWithError, whether or not the
        // field is required.
        acc += TextFieldElement(
            key = uiField.key,
            inputType = uiField.inputType,
            text = valueName,
            hintText = uiField.title,
            isRequired = uiField.required,
            isError = uiField.key in  fieldsWithError,
            maxLength = uiField.maxLength,
            mask = uiField.mask,
        )
    }


    private fun handleSegmentedField(uiField: ClientUiField.SegmentedField, acc: MutableList<ScreenElement>,) {
        val segmentValue = selectedValues.getSegmentValue(
            uiField.key
        )
        // If no segment value is stored, getSelectedItem receives null.
        acc += SegmentedControlSwitcherElement(
            key = uiField.key,
            items = uiField.values,
            selectedItem = uiField.getSelectedItem(segmentValue?.value),
        )
    }

    private fun handleSelectField(uiField: ClientUiField.SelectableField, acc: MutableList<ScreenElement>,) {
        val selectedValue: SelectedValue.SelectorValue? = selectedValues.getSelectorValue(
            uiField.key
        )
        // Unlike text and date fields, the error flag is set only when the key is in
        // fieldsWithError and the field is also required.
        acc += CellElement.TinySubhead(
            key = uiField.key,
            firstText = TextValue.Text(uiField.title),
            closeIconVisible = getClearIconVisibility(uiField, selectedValue),
            isError = (uiField.key in fieldsWithError) && uiField.required,
            secondText = get(uiField, selectedValue),
            firstTextWithRequired = uiField.required,
        )
    }
    private fun get(
        uiField: ClientUiField.SelectableField,
        value: SelectedValue.SelectorValue?,
    ): TextValue {
        // A multiselect shows how many ids are selected; for example, ids [3, 7] give Count(2),
        // and a missing value gives Count(0). A single select shows the value name, or an empty
        // Strings list when there is none.
        return when (uiField.multiselect) {
            true -> {
                val ids = value?.ids?.size.orZero()
                TextValue.Count(
                    count = ids,
                )
            }
            false -> {
                val valueName = value?.valueName
                val list = listOfNotNull(valueName)
                TextValue.Strings(list)
            }
        }
    }



    /**
     * The date is displayed in a non-editable text field. Its trailing icon depends on whether a
     * date is present.
     */
    private fun handleDateField(uiField: ClientUiField.DateField, acc: MutableList<ScreenElement>,) {
        val clientDateValue = selectedValues.getDateValue(
            uiField.key
        )

        val dateValue = clientDateValue?.date
        acc += TextFieldElement(
            key = uiField.key,
            inputType = InputType.TEXT,
            hintText = uiField.title,
            // Shown as dd.MM.yyyy, stored as yyyy-MM-dd
            text = dateValue?.parseDate("dd.MM.yyyy", "yyyy-MM-dd"),
            textFieldItem = getDateFieldItem(dateValue),
            isError = uiField.key in fieldsWithError,
            isEditable = false,
        )
    }

    private fun handleSimpleFieldText(uiField: ClientUiField.SimpleFieldText, acc: MutableList<ScreenElement>,) {
        acc += TextElement(
            key = uiField.key,
            text = uiField.text,
            textStyleRes = R.style.Headline,
            bgColor = ColorDesc.bgContainer,
        )
    }

    private fun handleSwitcherField(uiField: ClientUiField.SwitcherField, acc: MutableList<ScreenElement>,) {
        val booleanValue = selectedValues.getSwitcherValue(
            uiField.key
        )
        // The switch is unchecked when no value is stored or the value does not convert to true.
        acc += SwitcherCellElement(
            key = uiField.key,
            isChecked = booleanValue?.value?.toBoolean().orFalse(),
            titleText = uiField.title,
            style = CellStyle.HEADLINE,
        )
    }

    private fun handleSpacingField(acc: MutableList<ScreenElement>,) {
        acc += SpacingElement()
    }

    private fun getClearIconVisibility(
        uiField: ClientUiField,
        selectedValue: SelectedValue.SelectorValue?,
    ): Boolean {
        // Each case decides whether the field has something to clear.
        return when (uiField) {
            is ClientUiField.SimpleSelectField -> {
                when (uiField.required) {
                    true -> {
                        // This compares the whole map entries rather than the selectedValue
                        // argument. The icon therefore appears whenever the current entry differs
                        // from the original, including when one of the two is missing.
                        selectedValues[uiField.key] != originalValues[uiField.key]
                    }

                    false -> {
                        selectedValue?.ids?.isNotEmpty().orFalse()
                    }
                }
            }

            is ClientUiField.SelectField -> {
                // With a default entity, the icon shows when a value exists and its ids are
                // anything other than exactly the default's single catalog id. Without one, it
                // shows when there are any ids or a non-empty value name.
                uiField.defaultEntity?.let {
                    selectedValue != null && selectedValue.ids != listOf(it.idFromCatalog)
                }
                    ?: (
                            selectedValue?.ids?.isNotEmpty().orFalse() ||
                                    selectedValue?.valueName.isNotNullOrEmpty()
                            )
            }

            else -> {
                selectedValue?.ids?.isNotEmpty().orFalse()
            }
        }
    }

    private fun getDateFieldItem(dateValue: Date?): TextFieldItem.IconRes {
        // When a date is set, the close icon appears in the normal tint. When no date is set, the
        // event icon appears in the accent tint.
        val (resId: Int, tint: ColorDesc.Attribute) = dateValue
            ?.let {
                R.drawable.ic_round_close to ColorDesc.iconNormal
            }
            ?: (R.drawable.ic_event to ColorDesc.accentNormal)
        return TextFieldItem.IconRes(
            resId,
            tint,
        )
    }
}
