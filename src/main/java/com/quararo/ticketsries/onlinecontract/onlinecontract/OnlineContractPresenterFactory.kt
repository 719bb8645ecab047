/*
 * Builds OnlineContractPresenter for the Toothpick injector by pulling each constructor argument
 * from the scope, in declaration order. The two Long ids share the raw PrimitiveWrapper type and
 * are told apart only by their named bindings, which are the canonical names of the TicketId and
 * OnlineContractTemplateId annotations. The unchecked casts rely on those bindings holding Long
 * wrappers. With no scope annotation and no singleton reported, each request creates a new
 * presenter.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor
import toothpick.Factory
import toothpick.Scope

class `OnlineContractPresenter$$Factory` : Factory<OnlineContractPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): OnlineContractPresenter {
        val targetScope = getTargetScope(scope)

        return OnlineContractPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.canonicalName) as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, OnlineContractTemplateId::class.java.canonicalName) as PrimitiveWrapper<Long>,
            targetScope.getInstance(OnlineContractInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(OnlineContractHolder::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java)
        )
    }

    /**
     * Returns the requesting scope unchanged, so every dependency resolves from whichever scope
     * asked for the presenter.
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
