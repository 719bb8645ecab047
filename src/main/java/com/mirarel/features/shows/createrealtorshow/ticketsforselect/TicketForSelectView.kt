/*
 * Lists the screen states the presenter switches between: results, loader, error placeholder,
 * not-found, start view, top bar mode, and paging footer progress and error.
 */
package com.mirarel.features.shows.createrealtorshow.ticketsforselect

import com.arellomobile.mvp.MvpView
import com.veltario.models.data.ticket.BaseTicketPreviewUi

interface TicketForSelectView : MvpView {

    fun showData(data: List<BaseTicketPreviewUi>)

    fun showPlaceholder(error: Throwable)

    fun showLoader()

    fun showNotFoundView()

    fun showStartView()

    fun changeTopBar(isEmpty: Boolean)

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingError()

}
