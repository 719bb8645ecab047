/*
 * Builds a RealtorsSurveyRepository for Toothpick, giving it the Http client bound under the
 * SpaceHttp qualifier name. The target scope is resolved first and the client is fetched from it.
 * Each call returns a new repository, and the factory neither pins the repository to a scope nor
 * keeps it as a singleton.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.data.ticket.survey.Survey
import com.veltario.models.data.ticket.survey.SurveyDocument
import com.veltario.models.data.ticket.survey.SurveyQuestion
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers.AdditionalSurveyAnswers
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers.AdditionalSurveyAnswersResponse
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.checkavailable.CheckAvailableSurveyResponse
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.senddocuments.SendDocumentsRequest
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers.SetRealtorSurveyAnswers
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers.SetRealtorSurveyDoneRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `RealtorsSurveyRepository$$Factory` : Factory<RealtorsSurveyRepository> {

    override fun createInstance(scope: Scope): RealtorsSurveyRepository {
        val targetScope = getTargetScope(scope)
        // The name string picks the SpaceHttp binding of Http; dropping it would fetch the unnamed
        // Http binding, which the other repository factories here use.
        return RealtorsSurveyRepository(
            targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        )
    }

    /**
     * Identity, so the named lookup runs in the requesting scope and its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
