/*
 * Builds a ListDocumentsPresenter from a Toothpick scope by fetching each constructor dependency
 * from that scope; the ticket id is looked up under the EstateTicketId qualifier name. It reports
 * neither a scope annotation nor a singleton annotation, and getTargetScope returns the given
 * scope unchanged, so every createInstance call constructs a new presenter from that same scope.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor

import toothpick.Factory
import toothpick.Scope

class `ListDocumentsPresenter$$Factory` : Factory<ListDocumentsPresenter> {
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): ListDocumentsPresenter {
        val toothpickScopeIsolator: Scope = getTargetScope(scope)
        return ListDocumentsPresenter(
                ticketId = toothpickScopeIsolator.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateTicketId") as com.core.stuffs.di.PrimitiveWrapper<kotlin.Long>,
                schedulers = toothpickScopeIsolator.getInstance(com.core.stuffs.io.reactivex.schedulers.SchedulersProvider::class.java),
                dialogRouter = toothpickScopeIsolator.getInstance(com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java),
                loaderOverlayInteractor = toothpickScopeIsolator.getInstance(com.veltario.coreandroid.loader.LoaderOverlayInteractor::class.java),
                realtorsSurveyInteractor = toothpickScopeIsolator.getInstance(RealtorsSurveyInteractor::class.java),
                resources = toothpickScopeIsolator.getInstance(com.core.stuffs.resources.ResourceManager::class.java),
                stubFacade = toothpickScopeIsolator.getInstance(com.veltario.coreandroid.stub.StubFacade::class.java),
                currenciesInteractor = toothpickScopeIsolator.getInstance(com.quararo.parsecatalogs.currency.CurrenciesInteractor::class.java),
                ticketInteractor = toothpickScopeIsolator.getInstance(com.quararo.ticketsries.businessspace.ticket.TicketInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
