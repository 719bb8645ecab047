/*
 * Moxy view state for AlertDialogView, which declares no commands to replay.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import com.arellomobile.mvp.viewstate.MvpViewState

class `AlertDialogView$$State` : MvpViewState<AlertDialogView>(), AlertDialogView
