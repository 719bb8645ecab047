package com.veltario.coreandroid.recycler.simple

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextDelegate

/**
 * A paged list of SimpleSingleSelectItem rows, each with a radio button, and TextElement headers between them;
 * checking a row notifies [Listener].
 */
class SimpleSingleSelectAdapter(listener: Listener?) :
    PaginationAdapter(TextDelegate(), SimpleSingleSelectDelegate(listener)) {

    interface Listener : SimpleSingleSelectDelegate.Listener
}
