/*
 * Extends the base similar-objects view with a top bar setter and a call that clears the "objects
 * not suitable" choice.
 */
package com.mirarel.features.similarobjects.shows

import com.mirarel.features.similarobjects.base.BaseSimilarObjectsView

interface SimilarObjectsView : BaseSimilarObjectsView {
    fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long)
    fun clearObjectsNotSuitable()
}
