/*
 * Declares what a presenter can ask of the shows-by-id screen through the MVP library. It covers
 * rendering a whole state object, showing or hiding the page loader and loading error, and filling
 * an alert. It also switches selection mode with its text and buttons, and opens sheets, a type
 * dialog and date or time pickers. The view state class implements every method so calls can be
 * replayed to views.
 */
package com.mirarel.features.shows.showsbyid

import com.arellomobile.mvp.MvpView
import com.core.stuffs.time.Time
import com.veltario.uikit.alert.AlertUi
import com.mirarel.features.shows.detailedshows.ShowType
import com.mirarel.features.shows.detailedshows.ShowsTabSelectorItem
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import java.util.Date

interface ShowsByIdView : MvpView {

    fun setStatusSelector(selectedStatuses: String)

    fun render(state: ShowsByIdState)

    fun showPageLoader()

    fun hidePageLoader()

    fun showPageLoadingError()

    fun hidePageLoadingError()

    fun fillAlert(ui: AlertUi)

    fun setSelectMode(isSelectMode: Boolean)

    fun setSelectedShowsText(text: String)

    fun changeVisibilitySelectShows(isVisible: Boolean)

    fun changeButtonMode(mode: ButtonMode)

    fun showStatusSelectSheet(items: List<ShowsTabSelectorItem>)

    fun showSelectDialog(showTypes: List<ShowType>)

    fun showDatePicker(selectedDate: Date, minDate: Date)

    fun showTimePicker(time: Time)

    fun showSelectedShowsBottomSheet(items: List<ShowsActionItem>)

    fun changeContainerButtonsVisibility(isVisible: Boolean)
}
