package com.quararo.calendar.settings

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface CalendarSettingsView : MvpView {

    /**
     * Установить кнопку в состояния "Синхронизировать".
     */
    fun setGoogleSync(link: String)

    /**
     * Установить кнопку в состояния "Отсинхронизировать".
     */
    fun setGoogleUnsync()

    fun showLoader()

    fun showError(error: Throwable)

    /**
     * Passing AlertUi.Empty hides the alert. The presenter closes alerts this way.
     */
    fun fillAlert(alert: AlertUi)

    fun openLink(link: String)
}
