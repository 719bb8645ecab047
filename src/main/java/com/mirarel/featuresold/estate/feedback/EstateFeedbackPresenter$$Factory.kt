/*
 * Builds an EstateFeedbackPresenter for Toothpick. It takes each constructor argument from the
 * scope the request resolves in. The object id comes from a PrimitiveWrapper bound under the
 * EstateObjectId name, and the other five arguments are looked up by class.
 */
package com.mirarel.featuresold.estate.feedback

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.business.estate.feedback.EstateFeedbackInteractor
import toothpick.Factory
import toothpick.Scope

class `EstateFeedbackPresenter$$Factory` : Factory<EstateFeedbackPresenter> {
    /**
     * With both flags false and the target scope being the caller's own scope, each createInstance
     * call builds a new presenter in the scope that asked for it.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope
    /**
     * The id binding is looked up by raw class, so the cast to PrimitiveWrapper<Long> is unchecked
     * and the binding must wrap a Long.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EstateFeedbackPresenter {
        val targetScope = getTargetScope(scope)
        return EstateFeedbackPresenter(
            id = targetScope.getInstance(PrimitiveWrapper::class.java, EstateObjectId::class.java.name) as PrimitiveWrapper<Long>,
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            estateFeedbackInteractor = targetScope.getInstance(EstateFeedbackInteractor::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            overlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        )
    }
}
