package com.mirarel.featuresold.ads.addsubmiting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.ads.AdsCostData
import com.core.models.data.ads.AdsPlatformUi
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState

/**
 * Every method here defaults to AddToEndSingleStrategy. The view state keeps only the latest call
 * of each method and replays it when a view attaches, so a recreated screen gets back its stage,
 * photos, costs and button state. showDescriptionFromObject and showInfoSheet override this with
 * OneExecutionStateStrategy. They run once on an attached view and are then dropped, so they are
 * not replayed. A new method that must fire only once needs the same override. Otherwise it is
 * repeated on every reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AddSubmitView : MvpView {

    /**
     * Shows first fragment
     * @param isNext if true - navigate forward else - backward
     */
    fun showFirstStage(isNext: Boolean)

    /**
     * Shows second fragment
     * @param isNext if true - navigate forward else - backward
     */
    fun showSecondStage(isNext: Boolean)

    /**
     * Shows third fragment
     * @param isNext if true - navigate forward else - backward
     */
    fun showThirdStage(isNext: Boolean)

    /**
     * Shows fourth fragment
     * @param isNext if true - navigate forward else - backward
     */
    fun showFourthStage(isNext: Boolean)

    /**
     * Shows error
     * @param error to show
     */
    fun showError(error: Throwable)

    /**
     * Show owner name and his avatar
     * @param fio is owner name
     * @param avatarUrl is owner avatar to show
     */
    fun showObjectOwner(fio: String, avatarUrl: String)

    /**
     * Shows platforms
     * @param values of platforms
     */
    fun showPlatforms(values: List<AdsPlatformUi>)

    /**
     * Changes state of selectAll in platforms block
     * @param state that are able to set
     */
    fun changeSelectAllPlatformsState(state: ControlState)

    /**
     * Changes visibility of description restrictions
     */
    fun changeDescriptionRestrictionsVisibility(gone: Boolean)

    /**
     * Show description from object
     * @param text is description of object
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDescriptionFromObject(text: String)

    /**
     * Changes visibility of photos restrictions
     */
    fun changePhotosRestrictionsVisibility(gone: Boolean)

    /**
     * Makes selectAll switcher change its state
     * @param isChecked indicating new state
     */
    fun changeSelectAllSwitcherState(isChecked: Boolean)

    /**
     * Shows empty photos state
     */
    fun showEmptyPhotos()

    /**
     * Shows photos as recommended
     * @param links is a photo links
     */
    fun showPhotos(links: List<SquareBoxPhotoElement>)

    /**
     * Updates photos by choice
     * @param links is a photo links that are chosen
     */
    fun updatePhotos(links: List<SquareBoxPhotoElement>)

    /**
     * Shows how many photos are selected
     * @param count is a selected photos value
     */
    fun showSelectedPhotosCount(count: Int)

    /**
     * Shows total ads cost depending on chosen platforms and plans
     * @param value in string with filled cost format
     */
    fun showTotalCost(value: String)

    /**
     * Shows ads cost list
     * @param data with items and platforms list
     */
    fun showAdsCost(data: List<AdsCostData>)

    /**
     * Makes button state change
     * @param isEnabled indicating what state to set
     */
    fun changeButtonEnabled(isEnabled: Boolean)

    /**
     * Makes button visibility change
     * @param gone indicating what state to set
     */
    fun changeButtonVisibility(gone: Boolean)

    /**
     * Fills alert description
     * @param ui is ui representation of alert
     */
    fun fillAlert(ui: AlertUi)

    /**
     * Shows info sheet with the given title resource and text
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInfoSheet(titleRes: Int, text: String)
}
