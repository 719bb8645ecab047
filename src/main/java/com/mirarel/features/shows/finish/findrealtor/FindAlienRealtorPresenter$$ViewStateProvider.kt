/*
 * Gives Moxy a new FindAlienRealtorView$$State, which records the commands sent to the view and
 * replays them.
 */
package com.mirarel.features.shows.finish.findrealtor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FindAlienRealtorPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FindAlienRealtorView$$State`()
}
