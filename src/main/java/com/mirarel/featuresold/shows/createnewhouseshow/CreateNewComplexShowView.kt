/*
 * Declares the screen calls a presenter makes to show ticket info, the chosen complex and house
 * names with their clear icons, missing-selection errors and an alert.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface CreateNewComplexShowView : MvpView {
    fun setTopBarInfo(ticketType: String, ticketId: Long)

    fun setNewComplexName(name: String?, hideCleaningIcon: Boolean)

    fun setNewHouseName(name: String?, hideCleaningIcon: Boolean)

    fun setNewHouseFieldVisibility(isVisible: Boolean)

    fun showNewComplexNotSelectedError()

    fun showNewHouseNotSelectedError()

    fun fillAlert(ui: AlertUi)
}
