/*
 * Declares the commands a presenter sends to the profile screen, each tagged with a Moxy strategy
 * that decides how the call is queued for views. Profile, loader and alert are kept and replayed
 * when a view reattaches, each replacing its previous call; the other calls run only once.
 */
package com.mirarel.featuresold.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import com.quararo.profile.ries.data.ProfileUi

/**
 * This is the default for methods without their own annotation; every method below sets one, so it
 * only covers methods added later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProfile(profile: ProfileUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun checkNotificationsRequest(isChecked: Boolean?, isUserAction: Boolean = false)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAppSettings()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun checkCallDetectionPermissions()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBalance(
        personalValue: CharSequence?,
        bonusValue: CharSequence?,
        accrualValue: CharSequence?
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)
}
