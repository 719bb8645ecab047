package com.quararo.ticketsries.onlinecontracthistory.adapter

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SpacingDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate

/**
 * The online contract journal: date rows, the client headline cells and spacings the presenter puts
 * between days, and the journal rows, with PaginationAdapter's page rows.
 */
class OnlineContractHistoryAdapter : PaginationAdapter(
    SpacingDelegate(),
    CellHeadlineDelegate(null),
    DateDelegate(),
    JournalDelegate()
)
