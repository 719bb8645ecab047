/*
 * Gson model carrying one aggregator entry's list of mnemonic strings.
 */
package com.quararo.ticketsries.data.ticketrecommendations

import com.google.gson.annotations.SerializedName

data class AggregatorResponse(
    @SerializedName("mnemonics") val mnemonics: List<String>
)
