/*
 * Builds a SendChatBotPresenter for Toothpick. It resolves each constructor dependency from the
 * given scope and looks up the ticket id wrapper by the EstateTicketId qualifier name.
 * getTargetScope returns the scope unchanged, and both annotation checks return false. As a
 * result, the presenter is neither a singleton nor tied to a particular scope.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import toothpick.Factory
import toothpick.Scope

class `SendChatBotPresenter$$Factory` : Factory<SendChatBotPresenter> {
    override fun createInstance(scope: Scope): SendChatBotPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments are positional, so their order must match the constructor's parameter order;
        // the cast assumes the qualified binding wraps a Long.
        return SendChatBotPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateTicketId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(RealtorsSurveyInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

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
