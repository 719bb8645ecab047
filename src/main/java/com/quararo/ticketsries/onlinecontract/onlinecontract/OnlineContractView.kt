/*
 * Lists the operations a presenter can ask of the online contract screen: the title, the target
 * destination list, and the loader, content or placeholder state. It also covers two visibility
 * toggles, the action selector, snack bar messages, the client info field state and the alert.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

interface OnlineContractView : MvpView {

    fun setTitle(title: String)

    fun showTargetDestination(data: List<Any>)

    fun showContent()

    fun showLoader()

    fun showPlaceholder(uiData: PlaceholderUiData)

    fun changeEmptyBlankSwitchVisibility(isVisible: Boolean)

    fun changeContractInfoVisibility(isVisible: Boolean)

    fun showActionsSelector()

    fun showSnackBar(messageRes: Int)

    fun setClientInfoState(state: OnlineContractFieldState)

    fun fillAlert(ui: AlertUi)
}
