package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.cell.CellV2Item
import com.quararo.ticketsries.R

/**
 * State of a block of the online contract, shown as the right icon of its cell: an error mark when
 * the required fields must be filled, a check once they are, nothing before.
 */
enum class OnlineContractFieldState(val icon: CellV2Item) {
    None(CellV2Item.None),
    Filled(CellV2Item.IconRes(R.drawable.ic_check_circle_filled_success)),
    Error(CellV2Item.IconRes(R.drawable.ic_error, ColorDesc.systemError))
}
