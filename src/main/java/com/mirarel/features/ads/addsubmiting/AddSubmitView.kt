/*
 * Declares the display calls a presenter makes on a four-stage submission screen: switching and
 * enabling stages, platform selection, description limits, photo loading and selection, costs, the
 * main button and alerts. Each method has a matching command in the view-state class, which
 * records the call so that a reattached view can be restored.
 */
package com.mirarel.features.ads.addsubmiting

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.models.data.ads.platforms.PlatformCost
import com.veltario.models.data.ads.platforms.PlatformUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.controls.ControlState

interface AddSubmitView : MvpView {

    fun showFirstStage(isNext : Boolean)

    fun showSecondStage(isNext : Boolean)

    fun showThirdStage(isNext : Boolean)

    fun showFourthStage(isNext : Boolean)

    fun showError(error : Throwable)

    fun setSecondStageEnabled(isEnabled : Boolean)

    fun setThirdStageEnabled(isEnabled : Boolean)

    fun showPlatforms(values : List<PlatformUi>)

    fun changeSelectAllPlatformsState(state: ControlState)

    fun changeDescriptionRestrictionsVisibility(gone : Boolean)

    fun setDescriptionRestrictionCount(maxCount : Int)

    fun showDescriptionFromObject(text: String)

    fun changePhotosRestrictionsVisibility(gone : Boolean)

    fun changeSelectAllSwitcherState(isChecked : Boolean)

    fun showPhotosLoader()

    fun showPhotosError(error: Throwable)

    /**
     * showPhotos and updatePhotos take the same element type but are recorded as separate
     * commands, so on replay neither replaces the other.
     */
    fun showPhotos(items: List<SquareBoxPhotoElement>)

    fun updatePhotos(links: List<SquareBoxPhotoElement>)

    fun showSelectedPhotosCount(count: Int)

    fun showTotalCost(value : String)

    fun showAdsCost(data : List<PlatformCost>)

    fun showAdsCostWithBind(data : List<PlatformCost>)

    fun changeButtonEnabled(isEnabled : Boolean)

    fun changeButtonVisibility(gone : Boolean)

    fun fillAlert(ui : AlertUi)

    fun showDescriptionRestrictionsSheet(titleRes : Int, message : String)
}
