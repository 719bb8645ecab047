/*
 * Moxy view contract for the detailed shows screen: a presenter calls these methods, through the
 * generated view state, to render content, open pickers and sheets, and toggle selection and
 * loading UI.
 */
package com.mirarel.features.shows.detailedshows

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem

import java.util.Date

interface DetailedShowsView : MvpView {

    /**
     * The whole screen state arrives as one value, and the view state replays only the latest one
     * to a view that reattaches.
     */
    fun render(state: DetailedShowsState?)

    fun setStatusSelector(selectedStatuses: String?)

    fun showSelectDialog()

    fun showStatusSelectSheet(items: List<ShowsTabSelectorItem>?)

    fun fillAlert(ui: AlertUi?)

    fun showDatePicker(selectedDate: Date?, minDate: Date?)

    fun showTimePicker(time: Time?)

    //status selected shows
    fun showSelectedShowsBottomSheet(items: List<ShowsActionItem>?)

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showPageLoadingError()

    fun changeButtonMode(mode: ButtonMode?)

    //select items mode
    fun setSelectMode(isSelectMode: Boolean)

    fun changeVisibilitySelectShows(isVisible: Boolean)

    fun setSelectedShowsText(text: String?)

    /**
     * Takes no argument, so the view itself decides what visibility results.
     */
    fun changeContainerButtonsVisibility()
}
