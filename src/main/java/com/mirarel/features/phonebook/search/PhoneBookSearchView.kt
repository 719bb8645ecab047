/*
 * Moxy view contract for phone book search: rendering a state, setting the query, and toggling
 * page loading error and progress.
 */
package com.mirarel.features.phonebook.search

import com.arellomobile.mvp.MvpView

interface PhoneBookSearchView : MvpView {
    fun render(state: PhoneBookSearchState)
    fun setQuery(query: CharSequence)

    fun showPageLoadingError()
    fun hidePageLoadingError()

    fun showPageLoadingProgress()
    fun hidePageLoadingProgress()
}
