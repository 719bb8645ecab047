/*
 * Keeps an online contract's fields beside the user's picks for them, keyed by screen element key,
 * and turns the picks into request fields in field order.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.core.stuffs.date.parseDate
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.models.data.ticket.onlinecontract.OnlineContractField
import com.veltario.models.data.ticket.onlinecontract.generatecontract.FieldRequest
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.SelectedValue

data class ContractInfo(
    val fields: List<OnlineContractField> = listOf(),
    private val commission: String? = null,
    val values: MutableMap<ScreenElementKey, SelectedValue> = mutableMapOf(),
    val calculationValues: MutableMap<String, Float> = mutableMapOf()
) {

    /**
     * A field is left out when values has no entry under its name or its pick maps to null, so the
     * list may be shorter than fields.
     */
    fun fieldsToRequest() = fields.mapNotNull { onlineContractField ->
        values[StringScreenElementKey(onlineContractField.name)]
            ?.mapToValue()
            ?.let { req ->
                FieldRequest(
                    name = onlineContractField.name,
                    value = req
                )
            }
    }

    private fun SelectedValue.mapToValue(): Any? = when (this) {
        is SelectedValue.TextValue -> text.takeIf { it.isNotNullOrEmpty() }
        is SelectedValue.SwitcherValue -> value.takeIf { it?.toLong() == 1L }
        is SelectedValue.DateValue -> date?.let { date -> date.parseDate("yyyy-MM-dd HH:mm:ss") }
        is SelectedValue.SelectorValue -> ids
        else -> null
    }
}
