/*
 * Builds a paginated adapter around one MediaPhotoSublistDelegate and passes the photo listener
 * through to it.
 */
package com.mirarel.features.mediacontent.list.sublist

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.mirarel.features.mediacontent.list.MediaPhotoListAdapter

class MediaPhotoSublistAdapter(
    listener: MediaPhotoListAdapter.PhotoListener
) : PaginationAdapter(MediaPhotoSublistDelegate(listener))
