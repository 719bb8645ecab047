/*
 * Converts backend contract fields one to one into UI fields, keeping title and calculateInStore
 * and copying the extra options each kind has.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.models.data.ticket.onlinecontract.OnlineContractField

/**
 * Each UI key is a StringScreenElementKey built from the field name, the same form ContractInfo
 * uses to look up picks. The when has no else branch, so a new OnlineContractField subtype needs a
 * branch here to compile.
 */
fun List<OnlineContractField>.convertToUiField() = map { item ->
    when (item) {
        is OnlineContractField.DateField -> OnlineContractUiField.UiDateField(
            title = item.title,
            key = StringScreenElementKey(item.name),
            calculateInStore = item.calculateInStore
        )

        is OnlineContractField.SimpleSelect -> OnlineContractUiField.UiSimpleSelect(
            title = item.title,
            key = StringScreenElementKey(item.name),
            calculateInStore = item.calculateInStore,
            multiselect = item.multiselect,
            values = item.values
        )

        is OnlineContractField.Switcher -> OnlineContractUiField.UiSwitcher(
            title = item.title,
            key = StringScreenElementKey(item.name),
            calculateInStore = item.calculateInStore,
            values = item.values
        )

        is OnlineContractField.TextField -> OnlineContractUiField.UiTextField(
            title = item.title,
            key = StringScreenElementKey(item.name),
            calculateInStore = item.calculateInStore,
            isNumber = item.isNumber,
            isEditable = item.isEditable
        )

    }
}
