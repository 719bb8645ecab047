package com.veltario.coreandroid.dialogs.alertdialog

import com.arellomobile.mvp.MvpView

/**
 * The dialog's view: the presenter sends it no commands.
 */
interface AlertDialogView : MvpView
