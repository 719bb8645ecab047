package com.quararo.ticketsries.detailedold

import com.quararo.ticketsries.detailed.menu.DetailedTicketMenuItem

/**
 * The ticket menu's choice, by its position in the items shown, goes to the presenter's action.
 */
internal class MenuSelectListener(
    private val items: List<DetailedTicketMenuItem>,
    private val fragment: DetailedTicketFragment
) {
  val listener: (Int) -> Unit = { position ->
    with(fragment.presenter) {
      when (items[position]) {
        DetailedTicketMenuItem.EDIT -> onEditClick()
        DetailedTicketMenuItem.SUSPEND -> onDelayClick()
        DetailedTicketMenuItem.TRANSFER -> onTransferClick()
        DetailedTicketMenuItem.CANCEL -> onCancelClick()
        DetailedTicketMenuItem.TO_INTERREGIONAL -> onToInterregionalClick()
        DetailedTicketMenuItem.CHECK_FOR_DUPLICATES -> onCheckClientForDuplicatesClick()
      }
    }
  }
}
