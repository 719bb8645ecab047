/*
 * The screen contract the presenter drives: the item list, loading and error states, the top-bar
 * ticket info, and clearing the not-suitable mark.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import com.arellomobile.mvp.MvpView
import com.veltario.objectsuiries.similarobject.SimilarObjectPreviewUi

interface SimilarObjectsView : MvpView {

    fun showData(items: List<SimilarObjectPreviewUi>)

    fun showLoader()

    fun showError(throwable: Throwable)

    fun setTopBarInfo(ticketNameRes: Int, ticketId: Long)

    fun clearObjectsNotSuitable()
}
