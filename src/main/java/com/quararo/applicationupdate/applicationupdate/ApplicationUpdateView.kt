/*
 * The screen accepts one command from the presenter: close the app.
 */
package com.quararo.applicationupdate.applicationupdate

import com.arellomobile.mvp.MvpView

interface ApplicationUpdateView : MvpView {
    fun closeApp()
}
