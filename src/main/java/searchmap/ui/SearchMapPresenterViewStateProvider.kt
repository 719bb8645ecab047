/*
 * Supplies the Moxy view state for SearchMapPresenter; each call creates a new
 * SearchMapView$$State.
 */
package searchmap.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import searchmap.view.`SearchMapView$$State`

open class `SearchMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SearchMapView$$State`()
}
