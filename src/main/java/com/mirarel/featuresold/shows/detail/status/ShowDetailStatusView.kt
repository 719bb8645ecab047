/*
 * Declares the operations a presenter drives on a show's status-detail screen: date and time
 * pickers, opening a map, comment text, an object card with loader, error and empty states, a
 * general loader and error, an alert, deal info and the main status data.
 */
package com.mirarel.featuresold.shows.detail.status

import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.time.Time
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.shows.domain.Event
import java.util.Date

interface ShowDetailStatusView : MvpView {

    fun showDate(date: String)

    /**
     * selectedDate may be null, but minDate must always be given.
     */
    fun showDatePicker(selectedDate: Date?, minDate: Date)

    fun showTimePicker(time: Time)

    fun openMap(mapHelper: OpenMapHelper)

    fun showComment(text: CharSequence)

    fun changeCardVisibility(isVisible: Boolean)

    fun showEmptyCard()

    fun showCardError(listener: () -> Unit)

    fun showCardLoader()

    fun showCard(objectPreview: EstateObjectPreviewRies, isRosReestrLink: Boolean)

    fun showError(error: Throwable)

    fun showLoader()

    fun fillAlert(ui: AlertUi)

    fun showMatrixDealInfo(showMatrixDeal: Boolean, ticketId: Long?)

    fun showData(status: ShowCurrentStatus, event: Event, showFromBuyer: Boolean, commentRating: DateCommentData)
}
