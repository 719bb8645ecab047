package com.veltario.objectsui.cottagevillage.queue.detail.adapter

import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItemPreviewUi
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter

/**
 * The paged objects of one cottage village queue.
 */
class CottageVillageQueueAdapter(listener: CottageVillageQueueDelegate.OnQueueItemClickListener) :
    PaginationAdapter(CottageVillageQueueDelegate(listener)) {

    /**
     * skipContentCheck replaces the rows without a diff.
     */
    fun replaceItems(listQueue: List<CottageVillageQueueItemPreviewUi>, skipContentCheck: Boolean) =
        replaceItems(listQueue, !skipContentCheck, false, true)
}
