/*
 * Declares the screen contract a presenter drives: loader, list content, placeholder, optional
 * alert, and the fix button's enabled flag.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

interface FixationBuilderView : MvpView {

    fun showLoader()

    fun showContent(data: List<Any?>)

    fun fillPlaceholder(ui: PlaceholderUiData)

    fun fillAlert(ui: AlertUi?)

    fun changeFixButtonEnabled(isEnabled: Boolean)
}
