/*
 * Declares the commands sent to the client info screen: list content in two forms, a loader, a
 * placeholder, scrolling to an element by key, a single-choice selector sheet, visibility of two
 * buttons, clearing focus, an alert and a date picker. An implementing view receives these calls
 * through the view state class that implements this same interface.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import java.util.Date

interface OnlineContractClientInfoView : MvpView {

    fun showDataWithoutBind(content: List<ScreenElement>)

    fun showDataWithBind(content: List<ScreenElement>)

    fun showLoader()

    fun showPlaceholder(uiData: PlaceholderUiData)

    fun scrollToPosition(keyForScroll: ScreenElementKey)

    fun showSingleSelectorByType(
        type: Pair<String, List<SheetSelectorParamsItem>>,
        key: ScreenElementKey,
        selectedId: Int,
    )

    fun changeButtonVisibility(isVisible: Boolean)

    fun changeResetButtonVisibility(isVisible: Boolean)

    fun clearFocus()

    fun fillAlert(ui: AlertUi)

    fun showDatePicker(selectedDate: Date)
}
