/*
 * Presenter callbacks the base fragment triggers: back, page retry, list-end paging and
 * placeholder actions.
 */
package com.veltario.searchhistory.list

import com.veltario.uikit.placeholder.PlaceholderView

interface BaseSearchHistoryPresenter : PlaceholderView.Listener {

    fun onBackClick()

    fun onPageRetryClick()

    fun onEndReached()
}
