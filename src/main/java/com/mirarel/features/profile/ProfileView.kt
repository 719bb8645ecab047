/*
 * Lists the calls a profile presenter makes on its screen, which ProfileView$$State queues and
 * forwards.
 */
package com.mirarel.features.profile

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi
import com.quararo.profile.ries.dataspace.ProfileUi

interface ProfileView : MvpView {
    fun showProfile(profile: ProfileUi)

    /**
     * isUserAction defaults to false when omitted, but the state class always passes it
     * explicitly.
     */
    fun checkNotificationsRequest(isChecked: Boolean?, isUserAction: Boolean = false)

    fun openAppSettings()

    fun checkCallDetectionPermissions()

    fun showLoader()

    fun showBalance(billsBalance: List<CharSequence>)

    fun fillAlert(ui: AlertUi)
}
