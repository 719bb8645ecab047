/*
 * Bundles client field data, the list of UI fields to render and a mutable map of selected values
 * keyed by screen element key; each part has a default.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.contractclientfields.ClientFields

data class ClientData(
    val clientInfoFields: ClientFields = ClientFields(),
    val clientUiFields: List<ClientUiField> = emptyList(),
    val values: MutableMap<ScreenElementKey, SelectedValue> = mutableMapOf(),
)
