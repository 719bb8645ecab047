/*
 * A view state for DialogView, which declares no commands.
 */
package com.veltario.coreandroid.dialogs.dialog

import com.arellomobile.mvp.viewstate.MvpViewState

class `DialogView$$State` : MvpViewState<DialogView>(), DialogView
