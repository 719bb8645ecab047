/*
 * Declares the operations a presenter can call on this screen; ObjectCharacteristicsView$$State
 * implements every one of them by queuing the call and forwarding it to the attached views.
 */
package com.mirarel.features.shows.createagencyshow.objectcharacteristics

import com.arellomobile.mvp.MvpView
import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.uikit.alert.AlertUi

interface ObjectCharacteristicsView : MvpView {

    fun showData(estateType: ObjectType?)
    fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long)
    fun showLoader()
    fun showError(error: Throwable)
    fun setAddress(address: String?)
    fun setButtonEnabled(isEnabled: Boolean)
    fun changeButtonVisibility(gone : Boolean)

    fun fillAlert(ui: AlertUi)

    fun clearFocus()
}
