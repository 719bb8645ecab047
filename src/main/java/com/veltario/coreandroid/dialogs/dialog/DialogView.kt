package com.veltario.coreandroid.dialogs.dialog

import com.arellomobile.mvp.MvpView

/**
 * The dialog's view: the presenter sends it no commands.
 */
interface DialogView : MvpView
