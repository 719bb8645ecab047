/*
 * Declares what the old ad card's presenter asks its screen to show: content states that persist
 * and one-shot actions. Strategies are set per method here, not on the interface.
 */
package com.mirarel.featuresold.ads.addinfo

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.ads.AdInfoUi
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.uikit.alert.AlertUi

/**
 * The old ad card: its data and photos are kept for a view that attaches later; links, the menu
 * and snackbars are one-shot.
 */
interface AdInfoView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: AdInfoUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhotos(photos: List<SquareBoxPhotoSliderElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    /**
     * This one-shot strategy means a pending link is opened by the first view that receives it,
     * and by no view after that.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToOpenLink(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMenuSheet()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(@StringRes textRes: Int)
}
