/*
 * Declares what the old ad editor's presenter can ask its screen to do: switch stages, show an
 * error, show description and photo content, show selection state and button state, and fill an
 * alert. The class-level strategy annotation covers every method, and AdEditView$$State turns each
 * of them into a queued command.
 */
package com.mirarel.featuresold.ads.addedit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.uikit.alert.AlertUi

/**
 * The old ad editor's two stages (description, photos); each command keeps only its latest call.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AdEditView : MvpView {

    fun showFirstStage(isNext: Boolean)

    fun showSecondStage()

    fun showError(error: Throwable)

    fun showDescriptionRestrictions()

    fun showDescription(description: String?)

    fun showPhotosRestrictions()

    fun showEmptyPhotos()

    fun showPhotos(links: List<SquareBoxPhotoElement>)

    /**
     * This is a separate method from showPhotos, so the view state keeps the latest call of each
     * rather than letting one overwrite the other.
     */
    fun updatePhotos(links: List<SquareBoxPhotoElement>)

    fun showSelectedPhotosCount(count: Int)

    fun changeSelectAllSwitcherState(isChecked: Boolean)

    fun changeButtonEnabled(isEnabled: Boolean)

    fun changeButtonVisibility(gone: Boolean)

    fun fillAlert(ui: AlertUi)
}
