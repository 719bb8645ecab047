package com.quararo.ticketsries.onlinecontract.typeselector

import com.fenritro.configuration.ConfigurationParams

import kotlinx.parcelize.Parcelize

/** Параметры выбора типа онлайн договора. */
@Parcelize
data class OnlineContractTypeParam(
    val ticketId: Long,
    override val selectedIds: List<Long> = emptyList(),
    override val resultCode: Int = -1,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams
