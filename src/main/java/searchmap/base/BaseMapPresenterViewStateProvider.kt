/*
 * Gives Moxy a new BaseMapView$$State each time a view state is requested for the presenter.
 */
package searchmap.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BaseMapPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseMapView$$State`()
    }
}
