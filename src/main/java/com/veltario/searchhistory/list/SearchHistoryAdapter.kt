package com.veltario.searchhistory.list

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The paged search-history list: saved searches and subscriptions, plus the pagination adapter's
 * loader, placeholder, page loader and page error items.
 */
class SearchHistoryAdapter(
    listener: SearchHistoryItemDelegate.Listener,
    subscribeListener: SubscribeItemDelegate.Listener? = null
) : PaginationAdapter(SearchHistoryItemDelegate(listener), SubscribeItemDelegate(subscribeListener))
