/*
 * Gives the Moxy presenter a new SearchMapView$$State each time getViewState is called, to hold
 * and replay view commands.
 */
package searchmap.halfold.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import searchmap.halfold.view.`SearchMapView$$State`

open class `SearchMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchMapView$$State`()
    }
}
