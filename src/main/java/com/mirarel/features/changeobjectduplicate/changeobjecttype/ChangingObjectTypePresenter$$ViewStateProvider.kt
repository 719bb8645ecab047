/*
 * Returns a new ChangeObjectDuplicateView$$State on each call, so this presenter uses the same
 * view-state type as the shared duplicate view.
 */
package com.mirarel.features.changeobjectduplicate.changeobjecttype

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.changeobjectduplicate.`ChangeObjectDuplicateView$$State`

class `ChangingObjectTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChangeObjectDuplicateView$$State`()
}
