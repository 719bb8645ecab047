/*
 * The only call the presenter makes to update the screen's top bar.
 */
package com.mirarel.features.shows.detail

import com.arellomobile.mvp.MvpView

interface ShowDetailHomeView : MvpView {

    fun showData(title: String, subtitle: String?)
}
