/*
 * Declares the calls a presenter makes on the banner installation task screen through the Moxy MVP
 * library, whose strategy annotations decide how a call is kept for views that attach later.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.space.mnemonics.SpaceMnemonic
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

interface CreateBannerInstallationTaskView : MvpView {
    /**
     * AddToEndSingleStrategy keeps only the newest call of each such method queued, so a view that
     * attaches later gets the latest list, price, alert or button state rather than every earlier
     * one.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setDataWithBind(list: List<ScreenElement>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setDataWithoutBind(list: List<ScreenElement>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun changeCreateButtonVisibility(isVisible: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun clearFocus()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setPrice(price: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hidePrice()

    /**
     * OneExecutionStateStrategy delivers a call once and then drops it, so a selector, picker or
     * scroll is not repeated when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSingleSelectorByType(type: BannerInstallationSheetTypes,
                                 key: ScreenElementKey,
                                 selectedItem: SpaceMnemonic)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showPhotoUploadSelector()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onGetFromCamera()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onGetFromGallery()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun scrollToError(key: ScreenElementKey)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date, minDate: Date)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTimePicker(time: Time)
}
