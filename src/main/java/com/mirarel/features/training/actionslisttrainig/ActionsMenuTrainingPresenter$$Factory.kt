/*
 * Creates an ActionsMenuTrainingPresenter by resolving its training interactor, dialog router and
 * schedulers from the given scope, in constructor order. It reports no scope annotations, so each
 * request builds a new presenter and runs that presenter's construction-time side effects again.
 */
package com.mirarel.features.training.actionslisttrainig

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.mirarel.business.training.TrainingInteractor
import toothpick.Factory
import toothpick.Scope

class `ActionsMenuTrainingPresenter$$Factory` : Factory<ActionsMenuTrainingPresenter> {
    override fun createInstance(scope: Scope): ActionsMenuTrainingPresenter {
        val targetScope = getTargetScope(scope) as Scope
            return ActionsMenuTrainingPresenter(targetScope.getInstance(
                TrainingInteractor::class.java
            ) as com.mirarel.business.training.TrainingInteractor, targetScope.getInstance(
                DialogRouter::class.java
            ) as com.veltario.client.smartnavigation.android.dialog.DialogRouter, targetScope.getInstance(
                SchedulersProvider::class.java
            ) as com.core.stuffs.io.reactivex.schedulers.SchedulersProvider)
    }

    /**
     * Returning the given scope means dependencies resolve from whichever scope requested the
     * presenter.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
