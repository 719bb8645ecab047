/*
 * Toothpick factory that builds SendCompilationPresenter by resolving each constructor dependency
 * from the given scope. The ticket id, the share flag and the objects type are looked up by
 * qualifier names equal to their annotations' fully qualified names; everything else is looked up
 * by class. It declares no scope or singleton annotation and returns the caller's scope as the
 * target, so every call creates a new presenter in that scope.
 */
package com.quararo.ticketsries.compilationold.send

import android.content.Context

import com.core.models.data.estate.ObjectTypeParcelable
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.chatriesui.ChatNavigator
import com.quararo.ticketsries.business.compilation.CompilationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor

import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `SendCompilationPresenter$$Factory` : Factory<SendCompilationPresenter> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SendCompilationPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments are resolved in constructor order. The two PrimitiveWrapper lookups are cast
        // to their generic type, which the class token cannot carry, so the casts are unchecked.
        return SendCompilationPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.IsSendShareCompilation") as PrimitiveWrapper<Boolean>, targetScope.getInstance(ObjectTypeParcelable::class.java, "com.quararo.ticketsries.SelectedObjectsType"), targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(TicketInteractor::class.java), targetScope.getInstance(EChatInteractor::class.java), targetScope.getInstance(ChatNavigator::class.java), targetScope.getInstance(ResourceManager::class.java), targetScope.getInstance(CompilationInteractor::class.java), targetScope.getInstance(ApplicationCityInteractor::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(Context::class.java), targetScope.getInstance(StubFacade::class.java))
    }

    override fun hasScopeAnnotation(): Boolean = false
}
