/*
 * Builds a FeedbackPresenter for Toothpick by taking each of its six dependencies from the
 * requesting scope and passing them to the constructor in declaration order.
 */
package com.mirarel.features.feedback

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.mirarel.business.feedback.FeedbackInteractor
import toothpick.Factory
import toothpick.Scope

class `FeedbackPresenter$$Factory` : Factory<FeedbackPresenter> {

    override fun createInstance(scope: Scope): FeedbackPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java)
        val overlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val feedbackInteractor = targetScope.getInstance(FeedbackInteractor::class.java)
        return FeedbackPresenter(
            schedulers,
            dialogRouter,
            activityCommandExecutor,
            overlayInteractor,
            resourceManager,
            feedbackInteractor
        )
    }

    /**
     * With both flags false, Toothpick treats the presenter as unscoped and creates a new one on
     * every request.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Returns the scope unchanged, so dependencies resolve from whichever scope asked.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
