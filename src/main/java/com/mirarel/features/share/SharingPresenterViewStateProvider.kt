/*
 * Supplies Moxy with a new SharingView$$State each time getViewState is called.
 */
package com.mirarel.features.share

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SharingPresenter$$ViewStateProvider` : ViewStateProvider() {override fun getViewState(): MvpViewState<out MvpView> = `SharingView$$State`()}
