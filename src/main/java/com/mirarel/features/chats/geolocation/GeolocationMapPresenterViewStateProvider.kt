/*
 * Gives the MVP library a new BaseGeolocationMapView view state on each call; the view state holds
 * commands meant for the attached view.
 */
package com.mirarel.features.chats.geolocation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.chatriesui.chat.geolocationMap.`BaseGeolocationMapView$$State`

class `GeolocationMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseGeolocationMapView$$State`()
    }
}
