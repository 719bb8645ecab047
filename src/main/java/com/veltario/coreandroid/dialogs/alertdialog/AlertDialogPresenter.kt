/*
 * Presents the alert dialog and, when destroyed, releases its result listeners. Each of the three
 * injected result codes is used only when it is zero or more. The dismiss code also has a result
 * of 0 sent before its listener is removed, while the positive and negative listeners are only
 * removed.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import com.arellomobile.mvp.MvpPresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.coreandroid.di.AlertDialogResultCodeDismiss
import com.veltario.coreandroid.di.AlertDialogResultCodeNegative
import com.veltario.coreandroid.di.AlertDialogResultCodePositive

class AlertDialogPresenter(
    @AlertDialogResultCodeDismiss private val resultCodeDismiss: PrimitiveWrapper<Int>,
    @AlertDialogResultCodePositive private val resultCodePositive: PrimitiveWrapper<Int>,
    @AlertDialogResultCodeNegative private val resultCodenegative: PrimitiveWrapper<Int>
) : MvpPresenter<AlertDialogView>() {
    override fun onDestroy() {
        super.onDestroy()
        // The result is sent before removal so the dismiss listener can still receive it.
        resultCodeDismiss.value.takeIf { it >= 0 }?.let {
            ResultBroadcasters.sendResult(it, 0)
            ResultBroadcasters.removeResultListener(it)
        }

        resultCodePositive.value.takeIf { it >= 0 }?.let {
            ResultBroadcasters.removeResultListener(it)
        }

        resultCodenegative.value.takeIf { it >= 0 }?.let {
            ResultBroadcasters.removeResultListener(it)
        }
    }
}
