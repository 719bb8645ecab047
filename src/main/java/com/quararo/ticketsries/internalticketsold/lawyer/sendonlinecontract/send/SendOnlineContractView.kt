/*
 * Declares the display calls a presenter can make on this MVP view: items with button and banner
 * flags, loader, error, empty state, alert content and snackbar message.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface SendOnlineContractView : MvpView {
    fun showData(items: List<Any>, isEnabledButton: Boolean, isVisibleBanner: Boolean)
    fun showLoader()
    fun showError(error: Throwable)
    fun showEmptyView()
    fun fillAlert(ui: AlertUi)
    fun showSnackBar(messageRes: Int)
}
