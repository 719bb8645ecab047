/*
 * Forwards each realtor-survey call to RealtorsSurveyRepository unchanged and adds no logic of its
 * own. Methods that yield a value return Single and the rest return Completable, so no work starts
 * until subscription. Request objects such as AdditionalSurveyAnswers and SetRealtorSurveyAnswers
 * are passed through whole.
 */
package com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey

import com.veltario.models.data.ticket.survey.Survey
import com.veltario.models.data.ticket.survey.SurveyDocument
import com.veltario.models.data.ticket.survey.SurveyQuestion
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.RealtorsSurveyRepository
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers.AdditionalSurveyAnswers
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers.SetRealtorSurveyAnswers

import io.reactivex.Completable
import io.reactivex.Single

class RealtorsSurveyInteractor(
        private val realtorsSurveyRepository: RealtorsSurveyRepository
) {

    fun checkAvailableSurvey(ticketId: Long): Single<Boolean>
            = realtorsSurveyRepository.checkAvailableSurvey(ticketId)

    fun getDocuments(ticketId: Long): Single<List<SurveyDocument>> {
        return realtorsSurveyRepository.getDocuments(ticketId)
    }

    fun getQuestions(ticketId: Long): Single<Survey> {
        return realtorsSurveyRepository.getQuestions(ticketId)
    }

    /**
     * The only input is an AdditionalSurveyAnswers object. Unlike the other reads, it takes no
     * ticket id.
     */
    fun getAdditionalQuestions(answers: AdditionalSurveyAnswers): Single<List<SurveyQuestion>> {
        return realtorsSurveyRepository.getAdditionalQuestions(answers)
    }

    /**
     * Emits the Long that the repository produces for the new survey.
     */
    fun addRealtorSurvey(ticketId: Long): Single<Long> {
        return realtorsSurveyRepository.addRealtorSurvey(ticketId)
    }

    fun setRealtorSurveyAnswers(answers: SetRealtorSurveyAnswers): Completable {
        return realtorsSurveyRepository.setRealtorSurveyAnswers(answers)
    }

    /**
     * Needs both a surveyId and a ticketId, where setRealtorSurveyAnswers takes a single request
     * object.
     */
    fun setRealtorSurveyDone(surveyId: Long, ticketId: Long): Completable {
        return realtorsSurveyRepository.setRealtorSurveyDone(surveyId, ticketId)
    }

    /**
     * comment may be null and is forwarded as it is. types is a list of strings, not numeric ids.
     */
    fun sendDocumentsList(ticketId: Long, types: List<String>, comment: String?): Completable {
        return realtorsSurveyRepository.sendDocumentsList(ticketId, types, comment)
    }
}
