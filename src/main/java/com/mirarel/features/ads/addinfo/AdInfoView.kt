/*
 * Defines the calls a presenter makes to the ad info screen. Each annotation picks a strategy that
 * decides whether a call is kept for replay to a view that attaches later.
 */
package com.mirarel.features.ads.addinfo

import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.models.data.ads.AdvertUi
import com.veltario.objectsui.ads.ActionAdItem
import com.veltario.uikit.alert.AlertUi

interface AdInfoView: MvpView {

    /**
     * With add-to-end-single, a new call drops any earlier call of the same method. A reattached
     * view then gets only the latest data, photos, loader, error and alert.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: AdvertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhotos(photos: List<SquareBoxPhotoSliderElement>, isDividerVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    /**
     * One-execution calls run once on a view and are then dropped, so reattaching does not repeat
     * a link, menu sheet or snackbar.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryToOpenLink(link: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMenuSheet(items: List<ActionAdItem>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackBar(@StringRes messageRes: Int)
}
