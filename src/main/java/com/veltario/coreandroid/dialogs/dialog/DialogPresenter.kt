/*
 * Presenter for DialogView holding three injected result codes and the dialog router. When the
 * presenter is destroyed it removes the ResultBroadcasters listener for each code that is zero or
 * greater, and skips negative codes; onExitClick closes the dialog through the router.
 */
package com.veltario.coreandroid.dialogs.dialog

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.di.AlertDialogResultCodeDismiss
import com.veltario.coreandroid.di.AlertDialogResultCodeNegative
import com.veltario.coreandroid.di.AlertDialogResultCodePositive

@InjectViewState
class DialogPresenter constructor(
        @AlertDialogResultCodeDismiss private val resultCodeDismiss: PrimitiveWrapper<Int>,
        @AlertDialogResultCodePositive private val resultCodeMainButton: PrimitiveWrapper<Int>,
        @AlertDialogResultCodeNegative private val resultCodeSecondButton: PrimitiveWrapper<Int>,
        private val dialogRouter: DialogRouter
) : MvpPresenter<DialogView>() {

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; for example, a dismiss code of -1 is skipped while a code of
        // 5 unregisters listener 5.
        resultCodeDismiss.value.takeIf { it >= 0 }?.let { ResultBroadcasters.removeResultListener(it) }
        resultCodeMainButton.value.takeIf { it >= 0 }?.let { ResultBroadcasters.removeResultListener(it) }
        resultCodeSecondButton.value.takeIf { it >= 0 }?.let { ResultBroadcasters.removeResultListener(it) }
    }

    fun onExitClick() = dialogRouter.exit()

}
