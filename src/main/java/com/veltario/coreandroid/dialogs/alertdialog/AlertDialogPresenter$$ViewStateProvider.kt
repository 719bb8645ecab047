package com.veltario.coreandroid.dialogs.alertdialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
open class `AlertDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call returns a new view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AlertDialogView$$State`()
}
