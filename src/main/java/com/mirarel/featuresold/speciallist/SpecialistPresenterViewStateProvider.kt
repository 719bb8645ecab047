/*
 * Tells Moxy to back SpecialistPresenter's view state with a new SpecialistView$$State on each
 * call.
 */
package com.mirarel.featuresold.speciallist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SpecialistPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SpecialistView$$State`()
    }
}
