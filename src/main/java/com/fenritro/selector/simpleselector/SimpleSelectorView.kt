/*
 * Declares what the selector presenter can tell its view: list data, configuration, query text,
 * top bar and button state, and the error, loading, empty and enter-text states.
 */
package com.fenritro.selector.simpleselector

import com.arellomobile.mvp.MvpView
import com.fenritro.simpleconfiguration.SimpleConfiguration
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

interface SimpleSelectorView : MvpView {
    fun setData(data: List<Any>)
    fun setConfiguration(configuration: SimpleConfiguration<SimpleConfigurationParams>)
    fun setQuery(query: String)
    fun changeTopBar(isQueryEmpty: Boolean)
    fun changeEnabledButton(isEnabled: Boolean)
    fun showError(error: Throwable)
    fun showLoader()

    fun showEmpty()

    fun showEnterText(configuration: SimpleConfiguration<SimpleConfigurationParams>)

}
