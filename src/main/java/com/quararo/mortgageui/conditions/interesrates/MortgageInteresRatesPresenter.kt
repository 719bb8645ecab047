/*
 * Handles back navigation: a click on the navigation icon calls exit on the injected fragment
 * router.
 */
package com.quararo.mortgageui.conditions.interesrates

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter

class MortgageInteresRatesPresenter(
    private val fragmentRouter: FragmentRouter
) : MvpPresenter<MvpView>() {

    fun onNavigationIconClick() {
        fragmentRouter.exit()
    }
}
