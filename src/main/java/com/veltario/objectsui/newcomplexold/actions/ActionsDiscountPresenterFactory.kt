/*
 * Builds ActionsDiscountPresenter from a Toothpick scope, reading the complex id wrapper and six
 * services from it.
 */
package com.veltario.objectsui.newcomplexold.actions

import android.view.View
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.newcomplex.actions.toUi
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.R
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.newcomplex.NewComplexInteractor
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `ActionsDiscountPresenter$$Factory` : Factory<ActionsDiscountPresenter> {

    /**
     * The complex id comes back as a raw PrimitiveWrapper, hence the unchecked cast to
     * PrimitiveWrapper<Long>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ActionsDiscountPresenter {
        // getTargetScope returns the scope unchanged, so every lookup below uses the caller's
        // scope.
        val targetScope = getTargetScope(scope)
        // The id is looked up under the fully qualified name of NewComplexId, the name a
        // withName(NewComplexId::class.java) binding uses.
        return ActionsDiscountPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(NewComplexInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With no scope annotation the factory is not tied to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Not a singleton in its scope, so each createInstance call returns a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
