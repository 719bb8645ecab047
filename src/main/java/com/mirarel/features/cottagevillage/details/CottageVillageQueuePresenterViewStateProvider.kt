/*
 * Gives each queue presenter a new base queue view state, so its view commands are recorded there
 * before reaching the fragment.
 */
package com.mirarel.features.cottagevillage.details

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.veltario.objectsui.cottagevillage.queue.detail.`BaseCottageVillageQueueView$$State`

class `CottageVillageQueuePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseCottageVillageQueueView$$State`()
    }
}
