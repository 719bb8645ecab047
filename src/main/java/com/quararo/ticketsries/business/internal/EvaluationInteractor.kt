/*
 * Thin business-layer wrapper that hands ticket lookups to EvaluationRepository without changing
 * them.
 */
package com.quararo.ticketsries.business.internal

import com.quararo.ticketsries.data.internal.evaluation.EvaluationRepository
import com.quararo.ticketsries.data.ticket.Ticket

import io.reactivex.Single

/**
 * Интерактор тикета выставления оценки
 */
class EvaluationInteractor(private val evaluationRepository: EvaluationRepository) {
    /**
     * The repository's Single is returned as is, so nothing runs until a caller subscribes.
     */
    fun getById(id: Long): Single<Ticket> = evaluationRepository.getById(id)
}
