/*
 * Presenter for the conditions screen; its one action, on a toolbar navigation click, asks the
 * injected FragmentRouter to exit.
 */
package com.quararo.mortgageui.conditions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

class MortgageConditionsPresenter constructor(private val fragmentRouter: FragmentRouter) : MvpPresenter<MvpView>() {

    fun onNavigationIconClick() {
        fragmentRouter.exit()
    }

}
