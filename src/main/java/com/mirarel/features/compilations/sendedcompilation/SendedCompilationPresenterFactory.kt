/*
 * Toothpick factory that builds SendedCompilationPresenter by resolving each constructor argument
 * from the given scope. The two ids are fetched as PrimitiveWrapper under the fully qualified
 * names of TicketId and SelectionId, which match the named bindings installed by the fragment's
 * injector. Every other dependency is resolved by class alone. With no scope annotation, the
 * presenter is created in whatever scope asks for it and is not kept as a singleton there.
 */
package com.mirarel.features.compilations.sendedcompilation

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.businessspace.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

class `SendedCompilationPresenter$$Factory` : Factory<SendedCompilationPresenter> {
    override fun hasScopeAnnotation() = false
    /**
     * Returns the caller's scope unchanged because the class has no scope annotation.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun createInstance(scope: Scope): SendedCompilationPresenter {
        val targetScope = getTargetScope(scope)

        // The unchecked cast is valid because the fragment binds a PrimitiveWrapper built from a
        // Long. The name string must equal the annotation's qualified class name, or the named
        // binding is not matched.
        @Suppress("UNCHECKED_CAST")
        var paramTicketId: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>

        @Suppress("UNCHECKED_CAST")
        var paramSelectionId: PrimitiveWrapper<Long> = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.SelectionId") as PrimitiveWrapper<Long>

        var paramCompilationRepository = targetScope.getInstance(CompilationRepository::class.java)

        var paramSchedulers = targetScope.getInstance(SchedulersProvider::class.java)

        var paramFragmentRouter = targetScope.getInstance(FragmentRouter::class.java)

        var paramSelectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)

        var paramDialogRouter = targetScope.getInstance(DialogRouter::class.java)

        var paramResourceManager = targetScope.getInstance(ResourceManager::class.java)

        var paramStubFacade = targetScope.getInstance(StubFacade::class.java)

        var paramSnackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)

        var paramLoaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)

        var paramShowsInteractor = targetScope.getInstance(ShowsInteractor::class.java)

        // Arguments follow the constructor's parameter order exactly, so any change to that
        // constructor must be repeated here.
        return SendedCompilationPresenter(
                paramTicketId,
                paramSelectionId,
                paramCompilationRepository,
                paramSchedulers,
                paramFragmentRouter,
                paramSelectObjectsInteractor,
                paramDialogRouter,
                paramResourceManager,
                paramStubFacade,
                paramSnackBarInteractor,
                paramLoaderOverlayInteractor,
                paramShowsInteractor
        )
    }
}
