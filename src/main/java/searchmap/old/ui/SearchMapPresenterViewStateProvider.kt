/*
 * Gives the MVP framework a new SearchMapView$$State object each time it asks this presenter for a
 * view state.
 */
package searchmap.old.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import searchmap.old.view.`SearchMapView$$State`

open class `SearchMapPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchMapView$$State`()
    }
}
