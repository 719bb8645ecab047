/*
 * Tooltip settings: the online-contract signing text resource, placed at the bottom position, with
 * no maximum-width override (null).
 */
package com.quararo.ticketsries.detailed

import com.veltario.uikit.tooltip.BaseTooltipFactory
import com.veltario.uikit.tooltip.TooltipPosition
import com.quararo.ticketsries.R

class OnlineContractTooltipFactory : BaseTooltipFactory() {
    override val currentMaxWidth: Int? = null
    override val textRes: Int = R.string.online_contract_send_contract_for_online_signing
    override val position: TooltipPosition = TooltipPosition.BOTTOM
}
