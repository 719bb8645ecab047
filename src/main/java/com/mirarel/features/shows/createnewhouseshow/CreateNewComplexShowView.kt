/*
 * Screen operations the presenter calls: the ticket top bar, the chosen complex and house names
 * with their clear icons, the house field's visibility, the validation errors and the alert.
 */
package com.mirarel.features.shows.createnewhouseshow

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface CreateNewComplexShowView : MvpView {
    fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long)

    fun setNewComplexName(name: String?, hideCleaningIcon: Boolean)
    fun setNewHouseName(name: String?, hideCleaningIcon: Boolean)

    fun setNewHouseFieldVisibility(isVisible: Boolean)

    fun showNewComplexNotSelectedError()
    fun showNewHouseNotSelectedError()

    fun fillAlert(ui: AlertUi)
}
