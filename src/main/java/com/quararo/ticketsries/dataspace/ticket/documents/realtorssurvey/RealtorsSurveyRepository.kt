/*
 * Wraps a ticket's realtor survey operations on a remote service as RxJava Single and Completable
 * values over one injected Http client. Each call posts a JSON body built by SpaceRequest.create
 * for the MobileInternalBusiness service and adds a "method" query holding the same operation's
 * id. Where a result is needed, it maps the response object to a domain value. getDocuments and
 * getQuestions share one private questions request and differ only in how they map its response.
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

/**
 * The Http client is injected with the SpaceHttp qualifier, so this class uses whichever instance
 * is bound under that qualifier.
 */
class RealtorsSurveyRepository @Inject constructor(
    @SpaceHttp private val spaceHttp: Http
) {

    fun checkAvailableSurvey(ticketId: Long): Single<Boolean> {

        return spaceHttp.post<Single<CheckAvailableSurveyResponse>> {
            // The operation is named twice, here as a query and inside the body, and both must
            // refer to the same operation.
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.realtorsSurveyMethod.checkAvailableSurvey.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.realtorsSurveyMethod.checkAvailableSurvey,
                    params = TicketByIdRequest(ticketId)
                )
            )
        }
            .map {
                // Only the availability flag of the response is kept.
                it.isAvailableSurvey
            }
            .onErrorReturn {
                false
            }
    }

    fun getAdditionalQuestions(
        answers: AdditionalSurveyAnswers
    ): Single<List<SurveyQuestion>> {

        // The response is a list. Each element is converted on its own, so an empty response gives
        // an empty question list.
        return spaceHttp.post<Single<List<AdditionalSurveyAnswersResponse>>> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.realtorsSurveyMethod.getAdditionalSurveyQuestionsByTicketId.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.realtorsSurveyMethod.getAdditionalSurveyQuestionsByTicketId,
                    answers.toRequest()
                )
            )
        }
            .map { responses ->
                responses.map { response ->
                    response.toDomain()
                }
            }
    }

   /**
    * Uses the same request as getQuestions but keeps only the documents.
    */
   fun getDocuments(ticketId: Long): Single<List<SurveyDocument>> {


        return getSurveyQuestionsByTicketId(ticketId)
            .map {
                // A null documents list is turned into an empty list, so subscribers never receive
                // null.
                it.getDocuments().orEmpty()
            }
    }

    fun getQuestions(ticketId: Long): Single<Survey> {

        return getSurveyQuestionsByTicketId(ticketId)
            .map {
                it.toDomain()
            }
    }

    fun addRealtorSurvey(ticketId: Long): Single<Long> {

        return spaceHttp.post<Single<AddRealtorSurveyResponse>> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.realtorsSurveyMethod.addRealtorSurvey.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.realtorsSurveyMethod.addRealtorSurvey,
                    params = TicketByIdRequest(ticketId)
                )
            )
        }
            .map {
                // Emits only the survey id from the response. setRealtorSurveyDone takes an id of
                // the same name together with the ticket id.
                it.surveyId
            }
    }

    /**
     * This is the shared request behind getDocuments and getQuestions. It returns the raw response
     * so that each caller can apply its own mapping.
     */
    private fun getSurveyQuestionsByTicketId(
        ticketId: Long
    ): Single<SurveyQuestionsByTicketIdResponse> {

        return spaceHttp.post<Single<SurveyQuestionsByTicketIdResponse>> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.realtorsSurveyMethod.getSurveyQuestionsByTicketId.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.realtorsSurveyMethod.getSurveyQuestionsByTicketId,
                    params = TicketByIdRequest(ticketId)
                )
            )
        }
    }

    fun setRealtorSurveyAnswers(
        answers: SetRealtorSurveyAnswers
    ): Completable {

        // The result is exposed only as completion or error, and nothing from a response reaches
        // the caller.
        return spaceHttp.post<Completable> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.realtorsSurveyMethod.setRealtorSurveyAnswers.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.realtorsSurveyMethod.setRealtorSurveyAnswers,
                    answers.toRequest()
                )
            )
        }
    }

    fun setRealtorSurveyDone(
        surveyId: Long,
        ticketId: Long
    ): Completable {

        return spaceHttp.post<Completable> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.realtorsSurveyMethod.setRealtorSurveyDone.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.realtorsSurveyMethod.setRealtorSurveyDone,
                    SetRealtorSurveyDoneRequest(
                        surveyId,
                        ticketId
                    )
                )
            )
        }
    }

    fun sendDocumentsList(
        ticketId: Long,
        types: List<String>,
        comment: String?
    ): Completable {

        return spaceHttp.post<Completable> {
            QueriesBuilders(this).apply {
                "method" to SpaceService.MobileInternalBusiness.realtorsSurveyMethod.sendDocumentsList.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.realtorsSurveyMethod.sendDocumentsList,
                    SendDocumentsRequest(
                        ticketId,
                        comment,
                        types
                    )
                )
            )
        }
    }
}
