/*
 * Declares the commands a presenter sends to the ad add/edit screen. They cover moving between
 * three stages, description limits and text, photo loading and selection, cost display, the action
 * button and an alert. Every method carries AddToEndSingleStrategy, so the generated view state
 * keeps only the most recent call of each command and replays those calls onto a view when it
 * attaches.
 */
package com.mirarel.features.ads.addedit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.uikit.alert.AlertUi

interface AdEditView : MvpView {

    /**
     * Each stage is its own command, so showing a later stage does not drop a queued earlier one;
     * on replay the kept stage calls run in the order they were last made.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFirstStage(isNext: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSecondStage(isNext: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showThirdStage(isNext: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeDescriptionRestrictionsVisibility(gone: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDescriptionRestrictionCount(maxCount: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDescription(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changePhotosRestrictionsVisibility(gone: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeSelectAllSwitcherState(isChecked: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhotosLoader()

    /**
     * Loader, error and list are separate commands, so a reattached view receives the last call of
     * each again, in the order those calls were last made.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhotosError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPhotos(items: List<SquareBoxPhotoElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePhotos(items: List<SquareBoxPhotoElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedPhotosCount(count: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTotalCost(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAdsCost(data: List<PlatformCost>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAdsCostWithBind(data: List<PlatformCost>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(gone: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
