/*
 * Talks to the PIK endpoints over Http and turns replies into Pik values. getPikInfo hides every
 * failure behind an empty Pik. fixClientInPik keeps its failures, but when the server sends an
 * ErrorResponse it maps known messages onto specific exceptions. Gson is used only to read that
 * error body.
 */
package com.quararo.ticketsries.data.ticket.pik

import com.core.models.data.common.ErrorResponse
import com.quararo.ticketsries.exceptions.ClientIsAlreadyRegisteredException
import com.quararo.ticketsries.exceptions.ClientIsNotUniqueException
import com.quararo.ticketsries.exceptions.EmptyCustomerNameException
import com.quararo.ticketsries.exceptions.EmptyNumberException
import com.quararo.ticketsries.exceptions.IncorrectClientNumberException
import com.google.gson.Gson
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders
import network.extensions.veltario.VeltarioResponse
import network.types.TypeToken

/**
 * Репозиторий экрана "ПИК".
 */
class PikRepository(private val http: Http, private val gson: Gson) {

    /**
     * Any error, whether from the network or from mapping, becomes Pik(), whose isEmpty is true,
     * so callers cannot tell a failure from a client without data.
     */
    fun getPikInfo(ticketId: Long): Single<Pik> {
        val path = "v1/pik/get-status-client/$ticketId"
        return http.get<Single<PikResponse>>(path)
            .map { it.toDomain() }
            .onErrorReturnItem(Pik())
    }

    fun fixClientInPik(clientPhone: String, ticketId: Long): Single<Pik> {
        val path = "v1/pik/check-doubles-ticket-pik/$clientPhone"
        // The phone goes into the path, and ticketId goes into a query built with QueriesBuilders
        // under the key ticketId.
        return http.get<Single<PikResponse>>(path) { QueriesBuilders(this).to("ticketId", ticketId) }
            .map { it.toDomain() }
            .onErrorResumeNext { error ->
                val response = (error as? HttpError)?.response
                // Errors that are not HttpError, or that carry no response, give a null body and
                // end in the original error.
                val errorBody = response?.errorBody
                val body = object : TypeToken<VeltarioResponse<out ErrorResponse>>() {}.type
                // Без тела ошибки от сервера (или с телом не в JSON) пробрасываем исходную ошибку
                val data = runCatching { gson.fromJson<VeltarioResponse<*>?>(errorBody, body) }.getOrNull()?.data as? ErrorResponse
                    ?: return@onErrorResumeNext Single.error(error)
                val message = data.message
                // Messages are checked case-insensitively as substrings and the first match wins.
                // For example, "Empty customer phone" yields EmptyNumberException. Only
                // ClientIsNotUniqueException keeps the server text.
                when {
                    message.contains("A request has already been sent for this client", true) ->
                        Single.error(ClientIsNotUniqueException(message))
                    message.contains("Phone number has \"88\" or \"87\" on start", true) ->
                        Single.error(IncorrectClientNumberException())
                    message.contains("Empty customer phone", true) ->
                        Single.error(EmptyNumberException())
                    message.contains("Empty customer first name or last name", true) ->
                        Single.error(EmptyCustomerNameException())
                    message.contains("The client is already registered in PIK", true) ->
                        Single.error(ClientIsAlreadyRegisteredException())

                    else -> Single.error(error)
                }
            }
    }
}
