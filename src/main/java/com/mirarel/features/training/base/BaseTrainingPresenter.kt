/*
 * Shared presenter for training screens; a submit tap closes the current dialog through the dialog
 * router.
 */
package com.mirarel.features.training.base

import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter

abstract class BaseTrainingPresenter(
    private val dialogRouter: DialogRouter
) : RxMvpPresenter<BaseTrainingView>() {

    fun onSubmitClick() {
        dialogRouter.exit()
    }
}
