/*
 * Supplies the view state that stores and replays ActionsDiscountPresenter's view commands.
 */
package com.veltario.objectsui.newcomplex.actions

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ActionsDiscountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ActionsDiscountView$$State`()
}
