/*
 * Closes the training dialog through the dialog router when submit is clicked.
 */
package com.veltario.objectsui.newcomplex.genplan.training

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.objects.training.genplan.GenplanTrainingInteractor

class GenplanTrainingPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val trainingInteractor: GenplanTrainingInteractor
) : RxMvpPresenter<GenplanTrainingView>() {


    /**
     * Reports the training as shown as soon as the presenter is built, before any view attaches.
     */
    init {
        trainingInteractor.trainingShowed()
    }

    fun onSubmitClick() {
        dialogRouter.exit()
    }
}
