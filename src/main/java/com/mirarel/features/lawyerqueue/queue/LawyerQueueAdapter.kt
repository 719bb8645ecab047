package com.mirarel.features.lawyerqueue.queue

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The paged list of the lawyer queue: queue rows plus the adapter's loader, page loader and error
 * items. Specialist clicks in a row go to presenter.
 */
class LawyerQueueAdapter(
    presenter: LawyerQueueDelegate.Listener
) : PaginationAdapter(
    LawyerQueueDelegate(presenter)
)
