/*
 * Declares the commands a caller sends to the review screen: loader, element lists with or without
 * bind, send button state, placeholder, alert, focus and scroll. Under the interface-level
 * AddToEndSingleStrategy, the newest call of each method is kept and replayed to a reattached
 * view, except for the two methods marked below.
 */
package com.mirarel.features.estate.leavereview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

@StateStrategyType(AddToEndSingleStrategy::class)
interface LeaveReviewView: MvpView {

    fun showLoader()

    fun showDataWithBind(elements: List<ScreenElement>)

    fun changeSendButtonVisibility(isVisible: Boolean)

    fun changeSendButtonEnabled(isEnabled: Boolean)

    fun showDataWithoutBind(elements: List<ScreenElement>)

    fun fillPlaceholder(ui: PlaceholderUiData)

    fun fillAlert(ui: AlertUi)

    /**
     * Focus clearing and scrolling are delivered once and are not replayed on later reattachments.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearFocus()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPosition(keyForScroll: ScreenElementKey)
}
