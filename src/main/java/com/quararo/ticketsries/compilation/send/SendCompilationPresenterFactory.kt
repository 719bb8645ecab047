/*
 * Builds SendCompilationPresenter for the toothpick injector by taking each constructor argument
 * from the scope it is given, in constructor order. The four PrimitiveWrapper arguments and the
 * ObjectTypeParcelable are looked up by qualifier names that match the annotation classes on the
 * presenter's constructor. Each wrapper is cast to its typed form, because the scope returns the
 * raw PrimitiveWrapper class. With no scope or singleton annotation, each createInstance call
 * builds a new presenter.
 */
package com.quararo.ticketsries.compilation.send

import android.content.Context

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
import com.quararo.ticketsries.businessspace.compilation.CompilationInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.compilation.list.CompilationsHolder
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository
import com.quararo.ticketsries.navigation.TicketNavigator

import toothpick.Factory
import toothpick.Scope

class `SendCompilationPresenter$$Factory` : Factory<SendCompilationPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): SendCompilationPresenter {
        val targetScope = getTargetScope(scope)
        // The arguments are positional, so their order must stay the same as the parameters of the
        // presenter's constructor.
        return SendCompilationPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.SelectionId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsSendShareCompilation") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsFromTicket") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(ObjectTypeParcelable::class.java, "com.quararo.ticketsries.SelectedObjectsType"),
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(TicketInteractor::class.java),
            targetScope.getInstance(CompilationsHolder::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(TicketNavigator::class.java),
            targetScope.getInstance(CompilationRepository::class.java),
            targetScope.getInstance(SelectObjectsInteractor::class.java),
            targetScope.getInstance(CompilationInteractor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * Resolves dependencies in the scope passed in, without moving to a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * False: the presenter is not kept as a singleton in its scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
