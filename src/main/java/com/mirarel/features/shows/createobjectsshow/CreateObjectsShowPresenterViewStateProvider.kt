/*
 * Supplies Moxy with a new CreateObjectsShowView$$State, which records view commands so they can
 * be replayed to an attached view.
 */
package com.mirarel.features.shows.createobjectsshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateObjectsShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateObjectsShowView$$State`()
}
