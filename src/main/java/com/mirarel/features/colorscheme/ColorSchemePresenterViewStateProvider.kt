/*
 * Gives Moxy a new ColorSchemeView$$State instance each time this presenter's view state is
 * requested.
 */
package com.mirarel.features.colorscheme

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ColorSchemePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ColorSchemeView$$State`()
    }
}
