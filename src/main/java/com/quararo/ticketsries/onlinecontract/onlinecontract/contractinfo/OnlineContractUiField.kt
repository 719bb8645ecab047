/*
 * Describes the kinds of input fields the contract info form can hold, and every kind carries a
 * title, a screen element key and an optional CalculateInStore value. Because the class is sealed,
 * the set of kinds is closed: a when over it with no else branch must list each subclass, and it
 * stops compiling when a new one is added.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.models.data.ticket.onlinecontract.CalculateInStore

sealed class OnlineContractUiField (
    open val title: String,
    open val key: StringScreenElementKey,
    open val calculateInStore: CalculateInStore?,
) {

    data class UiTextField(
        override val title: String,
        override val key: StringScreenElementKey,
        override val calculateInStore: CalculateInStore?,
        val isNumber: Boolean,
        val isEditable: Boolean,
    ) : OnlineContractUiField(title, key, calculateInStore)

    /**
     * Choices are held as a map from Long to display text, so each label sits under a numeric key
     * rather than at a list position.
     */
    data class UiSimpleSelect(
        override val title: String,
        override val key: StringScreenElementKey,
        override val calculateInStore: CalculateInStore?,
        val values: Map<Long, String>,
        val multiselect: Boolean,
    ) : OnlineContractUiField(title, key, calculateInStore)

    data class UiDateField(
        override val title: String,
        override val key: StringScreenElementKey,
        override val calculateInStore: CalculateInStore?,
    ) : OnlineContractUiField(title, key, calculateInStore)

    data class UiSwitcher(
        override val title: String,
        override val key: StringScreenElementKey,
        override val calculateInStore: CalculateInStore?,
        val values: List<String>,
    ) : OnlineContractUiField(title, key, calculateInStore)

}
