/*
 * Screen commands for the top bar search icon, hiding search and selecting a tab.
 */
package com.mirarel.features.searchhistory

import com.arellomobile.mvp.MvpView

interface SearchHistoryView : MvpView {
    fun updateTopBar(withSearchIcon: Boolean)
    fun hideSearch()
    fun setTabIndex(index: Int)
}
