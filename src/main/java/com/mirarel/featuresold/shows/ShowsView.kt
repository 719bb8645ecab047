/*
 * The screen commands are hiding search, showing or hiding tabs, and the top bar search icon.
 */
package com.mirarel.featuresold.shows

import com.arellomobile.mvp.MvpView

interface ShowsView : MvpView {

    fun hideSearch()

    fun changeVisibilityTab(isVisible: Boolean)

    fun updateTopBar(withSearchIcon: Boolean)
}
