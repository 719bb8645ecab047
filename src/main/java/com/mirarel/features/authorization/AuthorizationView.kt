/*
 * Declares what can be done to the login screen: hide the keyboard, enable the login button, fill
 * alerts and the login and password fields, show a call dialog, pick an environment and block
 * updates.
 */
package com.mirarel.features.authorization

import com.arellomobile.mvp.MvpView
import com.veltario.riesenv.EnvBuildType
import com.veltario.riesenv.base.Env
import com.veltario.uikit.alert.AlertUi

interface AuthorizationView : MvpView {

    fun hideKeyboard()

    fun setLoginButtonEnabled(isEnabled: Boolean)

    fun fillAlert(ui: AlertUi?)

    fun checkNotificationRequest(isEnableInProfile: Boolean?)

    fun setPasswordStyle(isPasswordVisible: Boolean)

    fun setLogin(login: String?)

    fun setPassword(password: String?)

    fun showCallDialog()

    fun setSelectedEnvType(envBuildType: EnvBuildType?)

    fun showEnvTypes(types: List<Env>?, current: Env?)

    fun setUpdateAvailability(isDisabled: Boolean)
}
