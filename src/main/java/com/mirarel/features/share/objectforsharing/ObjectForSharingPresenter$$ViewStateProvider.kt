/*
 * Gives Moxy a new ObjectForSharingView$$State each time it asks for this presenter's view state.
 */
package com.mirarel.features.share.objectforsharing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ObjectForSharingPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `ObjectForSharingView$$State`()
}
