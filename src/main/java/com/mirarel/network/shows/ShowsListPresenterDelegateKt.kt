@file:JvmName("ShowsListPresenterDelegateKt")

package com.mirarel.network.shows

import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.models.data.shows.list.uimodels.ShowMainInfoPreviewUi
import com.mirarel.R

/**
 * Flattens previews into list elements: a spacing (smaller before the first preview),
 * the main info header and then the preview's show items.
 */
internal fun mapItems(list: List<ShowMainInfoPreviewUi>): List<Any> {
    // Empty input gives an empty list. Each preview adds 2 + showItems.size elements. For example,
    // two previews with 3 items each give 10.
    return ArrayList<Any>().also { mutableList ->
        list.forEachIndexed { index, previewUi ->
            mutableList.add(
                SpacingElement(
                    dimenRes = if (index == 0) R.dimen.spacing_l else R.dimen.spacing_xh
                )
            )
            mutableList.add(previewUi.mainInfoHeader)
            mutableList.addAll(previewUi.showItems)
        }
    }
}
