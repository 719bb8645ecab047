/*
 * Calls a presenter can make on the online contract screen: title, content list, loader, error,
 * snackbar and alert.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface OnlineContractView : MvpView{

    fun fillAlert(ui: AlertUi)
    fun setTitle(title: String)
    fun showSnackBar(title: Int)
    fun showContent(content: List<Any>)
    fun showError(error: Throwable)
    fun showLoader()


}
