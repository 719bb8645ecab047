package com.mirarel.features.mortgage.banklist

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.quararo.mortgageui.banklist.BankDelegate

/**
 * The paged list of mortgage banks: bank rows plus the adapter's loader, page loader and error
 * items. A bank click goes to listener.
 */
class BanksListAdapter(
    listener: BankDelegate.Listener
) : PaginationAdapter(
    BankDelegate(listener)
)
