/*
 * Turns contract participants into a flat list for a check-list screen, with a headline cell for
 * each non-empty group followed by its members, and adds flags for sending and for buyer presence.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextStyle
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractUi
import com.veltario.uikit.controls.ControlState
import com.quararo.ticketsries.R

// Returns the list items, whether sending is enabled and whether there are any buyers.
fun LawyerOnlineContractUi.toUi(
    resourceManager: ResourceManager,
): Triple<List<Any>, Boolean, Boolean> {
    val sellers = sellers
    val buyers = buyers
    // any on an empty list is false, so with no sellers, sending stays disabled whatever the
    // buyers are.
    var enableSend = sellers.any { it.isChecked }
    val items = mutableListOf<Any>()
    if (sellers.isNotEmpty()) {
        val sellersTitle = CheckCellElement(
            firstText = resourceManager.getString(R.string.shared_sellers),
            style = TextStyle.Headline,
            controlState = getControlState(sellers),
            id = -1
        )
        items.add(sellersTitle)
        items.addAll(sellers)
    }
    if (buyers.isNotEmpty()) {
        // Buyers narrow the flag only when some exist: sellers [checked] with no buyers gives
        // true, while buyers [unchecked] gives false.
        enableSend = enableSend && buyers.any { it.isChecked }
        val buyersTitle = CheckCellElement(
            firstText = resourceManager.getString(R.string.shared_buyers),
            style = TextStyle.Headline,
            controlState = getControlState(buyers),
            id = -2
        )
        items.add(buyersTitle)
        items.addAll(buyers)
    }
    return Triple(items, enableSend, buyers.isNotEmpty())
}

/**
 * Nothing checked gives UNCHECKED, and an unchecked member with a phone gives PARTIALLY_CHECKED.
 * Unchecked members without a phone are ignored, so [checked, unchecked without phone] gives
 * CHECKED.
 */
private fun getControlState(list: List<LawyerOnlineContractInfoUi>): ControlState {
    return when {
        list.none { it.isChecked } -> ControlState.UNCHECKED
        list.any { !it.isChecked && it.hasPhone() } -> ControlState.PARTIALLY_CHECKED
        else -> ControlState.CHECKED
    }
}
