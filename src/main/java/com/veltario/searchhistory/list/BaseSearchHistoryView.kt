/*
 * Commands a presenter sends to the history screen: show the list, the first and page loaders,
 * page errors, failures and two distinct empty states.
 */
package com.veltario.searchhistory.list

import com.arellomobile.mvp.MvpView

interface BaseSearchHistoryView : MvpView {

    fun showSearchHistory(searchHistory: List<Any>)

    fun showLoader()

    fun showPageLoading()

    fun hidePageLoading()

    fun showPageLoadingError()

    fun hidePageLoadingError()

    fun showError(error: Throwable)

    fun showEmptyView()

    fun showEmptySearchResult()
}
