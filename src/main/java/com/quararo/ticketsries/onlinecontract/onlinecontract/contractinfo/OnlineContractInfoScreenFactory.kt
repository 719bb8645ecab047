/*
 * Turns a list of contract field descriptors into recycler screen elements, filling each one from
 * the current selected values looked up by field key. create wraps the mapped fields between a
 * default top spacer and a taller bottom spacer. toScreenElement picks the element type from the
 * field kind: text fields and date fields become TextFieldElement, selectors become TinySubhead
 * cells, and switchers become switcher cells. Keys with no stored value give empty text, a zero
 * count or an unchecked switch.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.orZero
import com.core.stuffs.numbers.toBoolean
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getDateValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getSelectorValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getStringValue
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.getSwitcherValue
import java.util.Date

/**
 * The value map is fixed at construction, so showing changed values needs a new factory built with
 * the new map.
 */
class OnlineContractInfoScreenFactory(private val selectedValues: Map<ScreenElementKey, SelectedValue>) {


    fun create(
        fields: List<OnlineContractUiField>
    ): List<ScreenElement> {

        val result = mutableListOf<ScreenElement>()

        result.add(SpacingElement())

        // Fields keep their input order, and any null result is dropped rather than shown.
        val fieldsContent: List<ScreenElement> = fields.mapNotNull { field ->
            field.toScreenElement()
        }
        result.addAll(fieldsContent)

        // Unlike the top spacer, the bottom one takes its height from R.dimen.item_height_xxh.
        result.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))

        return result
    }

    private fun OnlineContractUiField.toScreenElement(): ScreenElement? {

        val screenElement: ScreenElement = when (this) {

            is OnlineContractUiField.UiTextField -> {

                val keyValue = key
                val title = title
                // A number field gets NUMERIC input; any other field falls through null to the
                // elvis and gets TEXT.
                val type: InputType = when {
                    this.isNumber ->  InputType.NUMERIC
                    else ->  null
                } ?: InputType.TEXT
                // A missing or non-string entry for the key leaves the field text null.
                val stringValue: String? = selectedValues.getStringValue(key = key)
                val editable = isEditable

                TextFieldElement(
                    key = keyValue,
                    hintText = title,
                    inputType = type,
                    text = stringValue,
                    isEditable = editable
                )

            }

            is OnlineContractUiField.UiDateField -> {

                val dateValue: SelectedValue.DateValue? = selectedValues.getDateValue(key = key)
                val date : Date? = dateValue?.date

                val keyValue = key
                val title = title
                val type = InputType.DATE
                // Turns the stored Date into a string with two-digit day and month and a
                // four-digit year, separated by dots. With no stored date the text stays null.
                val value : String? = date?.let { dateValue ->
                    val format = "dd.MM.yyyy"
                    dateValue.parseDate(format)
                }

                // The trailing icon depends only on whether a date is stored, as chosen in
                // getDateFieldItem.
                val textFieldItem = getDateFieldItem(value = date)

                // Date fields are built non-editable, so the text only shows the stored date.
                TextFieldElement(
                    key = keyValue,
                    hintText = title,
                    inputType = type,
                    text = value,
                    textFieldItem = textFieldItem,
                    isEditable = false
                )

            }

            is OnlineContractUiField.UiSimpleSelect -> {

                val selectedValue : SelectedValue.SelectorValue? = selectedValues.getSelectorValue(key = key)
                val hasValue = selectedValue?.ids?.isNotEmpty().orFalse()

                val keyValue = key
                val title : TextValue = TextValue.Text(text = title)
                // A multiselect shows how many ids are stored; for example, three ids give
                // Count(3), and no entry gives Count(0). A single select shows the stored
                // valueName, or null text when nothing is stored.
                val value : TextValue = when {
                    this.multiselect -> {
                        val count = selectedValue?.ids?.size.orZero()
                        TextValue.Count(count = count)
                    }
                    else -> {
                        val text = selectedValue?.valueName
                        TextValue.Text(text = text)
                    }
                }

                CellElement.TinySubhead(
                    key = keyValue,
                    firstText = title,
                    secondText = value
                )

            }

            is OnlineContractUiField.UiSwitcher -> {

                val switcherValue : SelectedValue.SwitcherValue? = selectedValues.getSwitcherValue(key = key)
                // The stored value is converted with toBoolean; a missing entry or value yields
                // false, so the switch starts unchecked.
                val selected : Boolean = switcherValue?.value?.toBoolean().orFalse()

                val keyValue = key
                val title = title

                SwitcherCellElement(
                    key = keyValue,
                    titleText = title,
                    isChecked = selected
                )

            }

        }

        return screenElement
    }



    /**
     * With a date set, returns ic_round_close tinted iconNormal; with no date, returns ic_event
     * tinted accentNormal. The pair keeps the icon and its tint chosen together in one branch.
     */
    private fun getDateFieldItem(value: Date?) : TextFieldItem.IconRes {

        val res: Pair<Int, ColorDesc.Attribute> = when {
            value != null -> R.drawable.ic_round_close to ColorDesc.iconNormal
            else ->  R.drawable.ic_event to ColorDesc.accentNormal
        }

        return TextFieldItem.IconRes(
            resId = res.first,
            tintDesc = res.second
        )

    }


}
