/*
 * Builds a SurveyAnswersPresenter from the Toothpick scope it is given, pulling seven dependencies
 * in constructor order. The ticket id is looked up as a PrimitiveWrapper bound under the
 * EstateTicketId name. getTargetScope returns the given scope, and both annotation checks return
 * false. As a result, the presenter is neither tied to a scope nor kept as a singleton, and each
 * request creates a new one.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateTicketId
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import toothpick.Factory
import toothpick.Scope

class `SurveyAnswersPresenter$$Factory` : Factory<SurveyAnswersPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): SurveyAnswersPresenter {
        val targetScope = getTargetScope(scope)

        // The cast to PrimitiveWrapper<Long> is unchecked because of type erasure. A wrapper
        // holding a non-Long value fails only when its value is read as a Long.
        return SurveyAnswersPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, EstateTicketId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(RealtorsSurveyInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(TicketInteractor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
