/*
 * Lists what the status screen for a show can be told to display: show data, loader, errors, an
 * object card, comment, date, alert, pickers and a map.
 */
package com.mirarel.features.shows.detail.status

import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.time.Time
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.models.data.shows.list.ShowUi
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface ShowDetailStatusView : MvpView {
    fun openMap(mapHelper: OpenMapHelper?)
    fun showData(show: ShowUi?)
    fun showLoader()
    fun showError(error: Throwable?)
    fun showCard(objectPreview: EstateObjectPreviewRies?, isRosReestrLink: Boolean)
    /**
     * Unlike the other methods, this one receives a callback instead of data; the state class
     * stores the callback in its queued command and replays it.
     */
    fun showCardError(listener: () -> Unit)
    fun showEmptyCard()
    fun showComment(text: CharSequence?)
    fun showDate(date: String?)
    fun fillAlert(ui: AlertUi?)
    fun showTimePicker(time: Time?)
    fun showDatePicker(selectedDate: Date?, minDate: Date?)
}
