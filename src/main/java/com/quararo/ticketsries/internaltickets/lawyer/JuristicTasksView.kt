/*
 * Screen calls a presenter may issue: task list, status subtitle, progress, alert, error
 * placeholder and support call dialog.
 */
package com.quararo.ticketsries.internaltickets.lawyer

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface JuristicTasksView : MvpView {

    fun showLawyerTasks(tasks: List<Any>)

    fun showCallDialog()

    fun showStatus(status: String)

    fun showProgress()

    fun fillAlert(ui: AlertUi)

    fun showPlaceholder(error: Throwable)
}
