/*
 * Builds NotSendedCompilationPresenter for the Toothpick dependency injection library by resolving
 * each constructor argument from a scope, in the constructor's parameter order. The two Long
 * wrappers and the object type are looked up by qualifier name strings matching the TicketId,
 * SelectionId and SelectedObjectsType annotations, so those names must match the bindings in the
 * scope. The remaining arguments are resolved by class alone.
 */
package com.mirarel.features.compilations.notsendedcompilation

import com.core.models.data.estate.ObjectTypeParcelable
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.ticketsries.compilation.list.CompilationsHolder
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import toothpick.Factory
import toothpick.Scope

class `NotSendedCompilationPresenter$$Factory` : Factory<NotSendedCompilationPresenter> {
    /**
     * With no scope annotation, the presenter is not tied to a particular scope, and no singleton
     * is kept, so each call builds a new presenter.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the scope unchanged, so dependencies come from whichever scope requested the
     * presenter.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NotSendedCompilationPresenter {
        val targetScope = getTargetScope(scope)
        // The casts to PrimitiveWrapper<Long> are unchecked because getInstance takes a raw class
        // and the generic type is erased at runtime.
        return NotSendedCompilationPresenter(
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.mirarel.di.TicketId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.mirarel.di.SelectionId"
            ) as PrimitiveWrapper<Long>,
            targetScope.getInstance(
                ObjectTypeParcelable::class.java,
                "com.quararo.ticketsries.SelectedObjectsType"
            ),
            targetScope.getInstance(
                SchedulersProvider::class.java
            ),
            targetScope.getInstance(
                CompilationRepository::class.java
            ),
            targetScope.getInstance(
                ResourceManager::class.java
            ),
            targetScope.getInstance(
                SnackBarV2Interactor::class.java
            ),
            targetScope.getInstance(
                CompilationsHolder::class.java
            ),
            targetScope.getInstance(
                DialogRouter::class.java
            ),
            targetScope.getInstance(
                StubFacade::class.java
            ),
            targetScope.getInstance(
                SelectObjectsInteractor::class.java
            ),
            targetScope.getInstance(
                LoaderOverlayInteractor::class.java
            ),
            targetScope.getInstance(
                FragmentRouter::class.java
            )
        )
    }
}
