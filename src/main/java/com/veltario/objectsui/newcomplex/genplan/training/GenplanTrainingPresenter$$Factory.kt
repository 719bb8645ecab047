/*
 * Builds a GenplanTrainingPresenter for the Toothpick scope it is given. It fetches the
 * schedulers, the dialog router and the training interactor from that scope and passes them in
 * constructor order.
 */
package com.veltario.objectsui.newcomplex.genplan.training

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.objects.training.genplan.GenplanTrainingInteractor
import toothpick.Factory
import toothpick.Scope

class `GenplanTrainingPresenter$$Factory` : Factory<GenplanTrainingPresenter> {
    override fun createInstance(scope: Scope): GenplanTrainingPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val trainingInteractor = targetScope.getInstance(GenplanTrainingInteractor::class.java)
        return GenplanTrainingPresenter(schedulers, dialogRouter, trainingInteractor)
    }

    /**
     * The presenter is resolved in the caller's scope. The two false flags mean it is neither
     * scoped nor a singleton, so each call creates a new instance.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
}
