package com.quararo.ticketsries.data.compilation

import com.core.models.data.estate.ObjectType
import com.quararo.ticketsries.data.compilation.list.CompilationsByTicket
import com.quararo.ticketsries.data.compilation.list.CompilationsByTicketResponse
import com.quararo.ticketsries.data.compilation.list.DoNotFindCompilationsByThisTicketException
import com.quararo.ticketsries.data.compilation.send.ChatBotNotSetException
import com.quararo.ticketsries.data.compilation.send.CompilationRequest
import com.quararo.ticketsries.data.compilation.template.Template
import com.quararo.ticketsries.data.compilation.template.TemplateResponse
import com.quararo.ticketsries.data.ticket.TicketNotFoundException
import com.dorroro.profile.core.data.email.InvalidEmailException
import com.google.gson.Gson
import com.veltario.coreandroid.errorResponseMessage
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class CompilationRepository(
    private val gson: Gson,
    private val http: Http
) {

    fun getTemplates(objectsIds: List<Long>, objectType: ObjectType): Single<List<Template>> =
        http.get<Single<List<TemplateResponse>>>("v2/compilations/tpl") {
            QueriesBuilders(this).apply {
                // New-complex flats ask for type 2 and send no object ids. Every other object type
                // sends type 1 with its ids joined by commas, so [3, 7] becomes "3,7".
                val isFlat = objectType is ObjectType.NewComplexFlat
                if (!isFlat) {
                    "objects_id" to objectsIds.joinToString(",")
                }
                "type_id" to if (isFlat) 2 else 1
            }
        }.map { it.map { res -> res.toDomain() } }
            .map { it.sortedBy { template -> template.id } }

    fun send(compilationRequest: CompilationRequest): Single<CompilationSendingResponse> =
        http.post<Single<CompilationSendingResponse>>("v2/compilations/send") {
            jsonBody(compilationRequest)
        }
            .onErrorResumeNext {
                if (it is HttpError) {
                    val errorMessage = it.errorResponseMessage(gson)
                    val email = compilationRequest.email
                    when {
                        it.code == 400 && errorMessage == "Ticket is not found" -> {
                            val exception = TicketNotFoundException("Ticket with id ${compilationRequest.ticketId} not found")
                            Single.error(exception)
                        }
                        it.code == 400 && errorMessage == "User have't messenger" -> {
                            Single.error(ChatBotNotSetException)
                        }
                        // Any other 400 is blamed on the email when one was supplied. With a null
                        // or blank email, the original error is emitted again.
                        it.code == 400 && !email.isNullOrBlank() -> {
                            val exception = InvalidEmailException("${compilationRequest.email} is not valid")
                            Single.error(exception)
                        }
                        else -> Single.error(it)
                    }
                } else Single.error(it)
            }.map { it }

    fun delete(id: Long): Completable =
        http.delete("v2/compilations/$id")

    fun getByTicketId(id: Long): Single<CompilationsByTicket> =
        http.get<Single<CompilationsByTicketResponse>>("v2/compilation/$id") {}
            .flatMap {
                val ticket = it.toDomain()
                if (ticket != null) {
                    Single.just(ticket)
                } else {
                    Single.error(DoNotFindCompilationsByThisTicketException)
                }
            }
}
