/*
 * Turns each screen key into the UI element for one row of the ticket search filter, with values
 * read from the SearchTicketsFilter given to the constructor. createFromKey matches the key:
 * selection rows become TinySubhead cells that show a name or a count and are disabled when
 * nothing is chosen. The creation date yields a header with an optional clear button plus a pair
 * of from/to date fields, the interregional key becomes a switch, and any other key becomes a
 * SpacingElement. The filter is read on every call, so the elements match its values at that
 * moment.
 */
package com.quararo.ticketsries.ticketsfilter.adapter

import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement.Subhead
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement.TinySubhead
import com.veltario.coreandroid.recycler.screensconstructor.element.PairTextFieldsElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue.TextRes
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.uikit.text.field.TextFieldItem.IconRes
import com.quararo.ticketsries.R

class SearchTicketsFilterScreenElementFactory(private val ticketsFilter: SearchTicketsFilter) : ScreenElementFactory {

    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        // let only names the filter; the result of the when is the element returned.
        return ticketsFilter.let { filter ->
            when (key) {

                is TicketFilterKeys.Realtor -> {
                    // Several selected: show the count, otherwise the name of the single one
                    val valueString: TextValue
                    // A null list is treated as empty. For three realtors the cell shows Count(3);
                    // for one it shows that realtor's fullName; for none it shows Text(null) and
                    // is disabled.
                    val values = filter.realtor ?: emptyList()
                    if (values.size > 1) {
                        valueString = TextValue.Count(values.size)
                    } else {
                        // Covers both the single and the empty case, since firstOrNull yields null
                        // for an empty list.
                        valueString = TextValue.Text(values.firstOrNull()?.fullName)
                    }
                    TinySubhead(
                        key = key,
                        firstText = TextRes(R.string.shared_realtor),
                        isDisabled = values.isEmpty(),
                        secondText = valueString
                    )
                }

                is TicketFilterKeys.Client -> {
                    val valueString: TextValue
                    // Same rule as the realtor row: null counts as empty, more than one shows a
                    // count, and otherwise the single client's fullName or null is shown.
                    val values = filter.client ?: emptyList()
                    if (values.size > 1) {
                        valueString = TextValue.Count(values.size)
                    } else {
                        valueString = TextValue.Text(values.firstOrNull()?.fullName)
                    }
                    TinySubhead(
                        key = key,
                        firstText = TextRes(R.string.shared_client),
                        isDisabled = values.isEmpty(),
                        secondText = valueString
                    )
                }

                is TicketFilterKeys.DateCreate -> {
                    // Both fields share this input type, pattern and icon, and differ only in the
                    // bound they show and their hint.
                    val inputType = InputType.DATE
                    val topLabel1 = R.string.shared_from
                    val fromText = filter.dateCreate.from
                    val topLabel2 = R.string.shared_to
                    // Formats as two-digit day, two-digit month and four-digit year, separated by
                    // dots.
                    val dateFormat = "dd.MM.yyyy"
                    PairTextFieldsElement(
                        key = key,
                        firstTextFieldElement = TextFieldElement(
                            inputType = inputType,
                            text = fromText?.convertBySDF(dateFormat) ?: "",
                            hintRes = topLabel1,
                            textFieldItem = IconRes(
                                R.drawable.ic_event,
                                ColorDesc.accentNormal
                            )
                        ),
                        secondTextFieldElement = TextFieldElement(
                            inputType = inputType,
                            text = filter.dateCreate.to?.convertBySDF(dateFormat) ?: "",
                            hintRes = topLabel2,
                            textFieldItem = IconRes(
                                R.drawable.ic_event,
                                ColorDesc.accentNormal
                            )
                        )
                    )
                }

                is TicketFilterKeys.DateCreateHeader -> {
                    val type: ItemType
                    // The clear button appears when either bound is set, so a range open at one
                    // end can still be cleared; with both null the header has no right item.
                    if (filter.dateCreate.from != null || filter.dateCreate.to != null) {
                        type = ItemType.Button(R.string.shared_clear)
                    } else {
                        type = ItemType.None
                    }

                    Subhead(
                        key = key,
                        firstText = TextRes(R.string.shared_date_create),
                        rightFirstItem = type,
                        isClickable = true
                    )
                }

                is TicketFilterKeys.IsInterregional -> {
                    // orFalse turns a null isRegional into an unchecked switch.
                    SwitcherCellElement(
                        key = key,
                        isChecked = filter.isRegional.orFalse(),
                        title = R.string.shared_interregionals
                    )
                }

                is TicketFilterKeys.Source -> {
                    // Source, client type, object type and stage rows always show a count rather
                    // than names: a null list gives Count(0) and a disabled cell, and two items
                    // give Count(2) and an enabled cell.
                    TinySubhead(
                        key = key,
                        firstText = TextRes(R.string.shared_ticket_source),
                        secondText = TextValue.Count(filter.source.orEmpty().size),
                        isDisabled = filter.source.isNullOrEmpty()
                    )
                }

                is TicketFilterKeys.TypeClient -> {
                    TinySubhead(
                        key = key,
                        firstText = TextRes(R.string.shared_client_type),
                        secondText = TextValue.Count(filter.clientType.orEmpty().size),
                        isDisabled = filter.clientType.isNullOrEmpty()
                    )
                }

                is TicketFilterKeys.TypeObject -> {
                    TinySubhead(
                        key = key,
                        firstText = TextRes(R.string.shared_object_type),
                        secondText = TextValue.Count(filter.objectType.orEmpty().size),
                        isDisabled = filter.objectType.isNullOrEmpty()
                    )
                }

                is TicketFilterKeys.Stage -> {
                    TinySubhead(
                        key = key,
                        firstText = TextRes(R.string.shared_ticket_stage),
                        secondText = TextValue.Count(filter.stage.orEmpty().size),
                        isDisabled = filter.stage.isNullOrEmpty()
                    )
                }

                else -> {
                    // Every key not matched above, including Spacing in SearchScreenFactory's
                    // list, becomes an empty spacer instead of an error.
                    SpacingElement()
                }

            }
        }
    }

}
