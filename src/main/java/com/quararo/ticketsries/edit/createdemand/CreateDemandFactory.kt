/*
 * Builds the ordered list of screen elements for a demand-creation form from a list of field
 * descriptors. Each field is drawn with the user's current entry from `selectedValues`, an error
 * flag from `fieldsWithError`, and, for required selects, a comparison against `originalValues`.
 * `create` goes through `getScreenElements`, which converts the fields first and then appends a
 * fixed tail: an "add later" button, a multi-line comment field and bottom spacing. The factory
 * has no mutable state of its own, so each `create` call builds a fresh list from the constructor
 * inputs.
 */
package com.quararo.ticketsries.edit.createdemand

import android.view.inputmethod.EditorInfo
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeFormatStyle
import com.veltario.coreandroid.recycler.screensconstructor.element.RangeText
import com.veltario.coreandroid.recycler.screensconstructor.element.SegmentedControlSwitcherElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.IconValue
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.controls.segmented.SegmentsMode
import com.quararo.ticketsries.R
import com.quararo.ticketsries.dataspace.ticket.edit.CreateTicketState
import com.quararo.ticketsries.edit.SelectedValue
import com.quararo.ticketsries.edit.adapter.EditTicketKeys
import com.quararo.ticketsries.edit.getBooleanSelectorValue
import com.quararo.ticketsries.edit.getRangeValue
import com.quararo.ticketsries.edit.getSegmentValue
import com.quararo.ticketsries.edit.getSelectorValue
import com.quararo.ticketsries.edit.getStringValue
import com.quararo.ticketsries.edit.getSwitcherValue

/**
 * The three maps and the list are read-only inputs. `originalValues` is only read to decide
 * whether the clear icon shows on required select fields.
 */
internal class CreateDemandFactory(
    private val ticketState: CreateTicketState,
    private val selectedValues: Map<ScreenElementKey, SelectedValue>,
    private val fieldsWithError: List<ScreenElementKey>,
    private val originalValues: Map<ScreenElementKey, SelectedValue>,
) {
    /**
     * This is the only public entry point. Its output always lists the field elements in input
     * order, followed by the same three tail elements.
     */
    fun create(item: List<CreateDemandUiField>): List<ScreenElement> {
        return getScreenElements(item)
    }

    private fun getScreenElements(fields: List<CreateDemandUiField>): List<ScreenElement> {
        val resultList = mutableListOf<ScreenElement>()

        // Field elements are added before the tail, so the button, comment and spacing always
        // close the screen whatever fields arrive, even with an empty list.
        resultList.addAll(fields.toScreenElements())
        resultList.add(
            ButtonElement.Secondary(
                EditTicketKeys.DemandButton,
                TextValue.TextRes(R.string.shared_add_later)
            )
        )
        // The comment text comes from `ticketState.comment`, not from `selectedValues`. It also
        // has no error flag or length limit, unlike the text fields built from the descriptors.
        resultList.add(
            element = TextFieldElement(
                key = EditTicketKeys.Comment,
                inputType = InputType.TEXT_MULTI_LINE,
                text = ticketState.comment,
                hintRes = R.string.shared_comment,
                imeOption = EditorInfo.IME_ACTION_DONE
            )
        )
        resultList.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        return resultList
    }

    private fun List<CreateDemandUiField>.toScreenElements(): List<ScreenElement> {
        val screenElements = mutableListOf<ScreenElement>()
        // Most field types add one element each. `SegmentedControlField` adds two: a header cell
        // and the control itself.
        forEach { field ->
            val key = field.key
            when (field) {
                is CreateDemandUiField.TextFieldInput -> {
                    val selectedValue = selectedValues.getStringValue(key)
                    val element = TextFieldElement(
                        key = key,
                        inputType = field.inputType,
                        text = selectedValue,
                        hintText = field.title,
                        isRequired = field.required,
                        isError = fieldsWithError.contains(key),
                        maxLength = field.limitSymbols ?: Int.MAX_VALUE,
                        imeOption = EditorInfo.IME_ACTION_DONE
                    )
                    screenElements.add(element)
                }

                is CreateDemandUiField.SimpleSelectField -> {
                    val selectedValue = selectedValues.getSelectorValue(key)
                    // `listOfNotNull` leaves the second line empty when nothing is selected,
                    // rather than showing a null name.
                    val element = CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.Text(field.title),
                        secondText = TextValue.Strings(listOfNotNull(selectedValue?.valueName)),
                        closeIconVisible = field.getClearIconVisibility(selectedValue),
                        firstTextWithRequired = field.required,
                        isError = fieldsWithError.contains(key)
                    )
                    screenElements.add(element)
                }

                is CreateDemandUiField.BooleanSimpleSelectField -> {
                    val selectedValue = selectedValues.getBooleanSelectorValue(key)
                    // On a required field the clear icon shows whenever the current entry differs
                    // from the original, e.g. original null and now set gives visible. On an
                    // optional field it shows only when the chosen boolean is true; a null
                    // selection counts as false.
                    val element = CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.Text(field.title),
                        secondText = TextValue.Strings(listOfNotNull(selectedValue?.valueName)),
                        closeIconVisible = if (field.required) selectedValues[field.key] != originalValues[field.key] else selectedValue?.value.orFalse(),
                        firstTextWithRequired = field.required,
                        isError = fieldsWithError.contains(key)
                    )
                    screenElements.add(element)
                }

                is CreateDemandUiField.NumberRangeField -> {
                    // `joinToString` uses its default ", " separator, so title "Area" with postfix
                    // "m2" gives "Area, m2". A null postfix leaves just the title.
                    val caption = listOfNotNull(field.title, field.postfix).joinToString()
                    // With no stored range, both `RangeLong` bounds get null. Only the first input
                    // is marked in error when the key is in `fieldsWithError`.
                    val rangeValue = selectedValues.getRangeValue(key)
                    screenElements.add(
                        RangeElement.LongNumber(
                            key = key,
                            title = caption,
                            firstPlaceholder = R.string.shared_from,
                            secondPlaceholder = R.string.shared_before,
                            range = Range(
                                from = RangeText.RangeLong(rangeValue?.from),
                                to = RangeText.RangeLong(rangeValue?.to)
                            ),
                            formatStyle = RangeFormatStyle.LONG,
                            firstHasError = fieldsWithError.contains(key),
                            titleWithRequired = field.required
                        )
                    )
                }

                is CreateDemandUiField.SegmentedControlField -> {
                    // The header cell is not clickable. It shows the error icon only when the key
                    // is in `fieldsWithError` and the field is required; an optional field listed
                    // as erroneous shows nothing. Optional fields get `SegmentsMode.UN_SELECTOR`,
                    // required ones pass null.
                    screenElements.addAll(
                        listOf(
                            CellElement.Subhead(
                                firstText = TextValue.Text(field.title),
                                firstTextWithRequired = field.required,
                                rightFirstItem = if (fieldsWithError.contains(field.key) && field.required) {
                                    ItemType.Icon(
                                        iconRes = R.drawable.ic_error_outline,
                                        iconColor = ColorDesc.systemError,
                                        false
                                    )
                                } else {
                                    ItemType.None
                                },
                                isClickable = false
                            ),
                            SegmentedControlSwitcherElement(
                                key = key,
                                items = field.values,
                                selectedItems = selectedValues.getSegmentValue(field.key)?.value?.let {
                                    // The stored segment value is resolved to items through the
                                    // field itself. When no segment value is stored,
                                    // `selectedItems` stays null.
                                    field.getSelectedItem(it)
                                },
                                segmentsMode = if (!field.required) SegmentsMode.UN_SELECTOR else null,
                                isMultiSelect = field.multiselect,
                                marginBottom = R.dimen.spacing_h
                            )
                        )
                    )
                }

                is CreateDemandUiField.SelectField -> {
                    val selectedValue = selectedValues.getSelectorValue(key)
                    val element = CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.Text(field.title),
                        secondText = TextValue.Strings(listOfNotNull(selectedValue?.valueName)),
                        closeIconVisible = field.getClearIconVisibility(selectedValue),
                        firstTextWithRequired = field.required,
                        isError = fieldsWithError.contains(key)
                    )
                    screenElements.add(element)
                }

                is CreateDemandUiField.ButtonField -> {
                    // Every `ButtonField` gets the same filled place icon, accent colour and empty
                    // side padding; only the key and title vary per field.
                    val element = ButtonElement.Secondary(
                        key = key,
                        textButton = TextValue.Text(field.title),
                        iconButton = IconValue.IconDrawableRes(
                            drawableRes = R.drawable.ic_place_filled
                        ),
                        iconButtonColor = ColorDesc.accentDynamicNormal,
                        paddingLeft = com.quararo.chatriesui.R.dimen.spacing_empty,
                        paddingRight = com.quararo.chatriesui.R.dimen.spacing_empty
                    )

                    screenElements.add(element)
                }
                is CreateDemandUiField.SwitcherField -> {
                    // Only a stored switcher value of exactly 1 checks the switch; any other
                    // number, or no value, leaves it unchecked.
                    val element = SwitcherCellElement(
                        key = key,
                        titleText = field.title,
                        isChecked = selectedValues.getSwitcherValue(key)?.value?.toBoolean().orFalse(),
                        style = CellStyle.HEADLINE
                    )
                    screenElements.add(element)
                }
            }
        }
        return screenElements
    }

    /**
     * For both select types, an optional field shows the icon only when the selected value list is
     * non-empty. A required field shows it when its map entry is not equal to the original, so
     * clearing back to the original value hides it again. Other types fall back to the non-empty
     * check.
     */
    private fun CreateDemandUiField.getClearIconVisibility(selectedValue: SelectedValue.SelectorValue?): Boolean {
        return when (this) {
            is CreateDemandUiField.SimpleSelectField -> {
                if (!required) {
                    selectedValue?.value?.isNotEmpty().orFalse()
                } else {
                    selectedValues[key] != originalValues[key]
                }
            }

            is CreateDemandUiField.SelectField -> {
                if (!required) {
                    selectedValue?.value?.isNotEmpty().orFalse()
                } else {
                    selectedValues[key] != originalValues[key]
                }
            }
            else -> selectedValue?.value?.isNotEmpty().orFalse()
        }
    }

    // A switcher value of 1 means "on"
    private fun Long.toBoolean(): Boolean {
        // Values such as 0, 2 or -1 all read as off.
        return this == 1L
    }

}
