/*
 * Declares what a presenter can show on the selector dialog: whole-screen progress, error, data
 * and empty states, title and top bar changes, keyboard and alert handling, and separate
 * indicators for page-level loading.
 */
package com.fenritro.selector

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams

interface SelectorView : MvpView {

    fun setConfiguration(configuration: Configuration<ConfigurationParams>)

    fun showProgress()

    fun showError(error: Throwable)

    fun showData(data: List<Any>, withDiff: Boolean)

    fun showEmpty(configuration: Configuration<ConfigurationParams>)

    fun setTitle(title: String)

    fun changeTopBar(isQueryEmpty: Boolean)

    fun changeTopBarMode()

    fun hideKeyboard()

    fun fillAlert(alertUi: AlertUi)

    fun hidePageLoadingError()

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingProgress()

    fun showPageLoadingProgress()
}
