/*
 * Coordinates online contract operations on top of OnlineContractRepository. Template and field
 * reads pass straight through to the repository. saveFields combines a ticket lookup with a
 * template lookup. sendContract makes sure the fields are saved before sending. The class holds no
 * state, and each call builds a new Single chain that runs only when subscribed.
 */
package com.quararo.ticketsries.onlinecontractold

import android.net.Uri
import com.core.models.data.onlinecontract.OnlineContractFields
import com.core.models.data.onlinecontract.OnlineContractSave
import com.core.models.data.onlinecontract.OnlineContractTemplate
import com.core.models.data.onlinecontract.OnlineContractTemplateEntity
import com.core.models.data.onlinecontract.getSelectedValues
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.ticketsries.business.ticket.TicketInteractor
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class OnlineContractInteractor(
    private val onlineContractRepository: OnlineContractRepository,
    private val ticketInteractor: TicketInteractor,
    private val schedulers: SchedulersProvider
) {

    fun getTemplates(ticketId: Long): Single<List<OnlineContractTemplate>> =
        onlineContractRepository.getTemplates(ticketId)

    fun getTemplateById(
        templateId: Int
    ): Single<OnlineContractTemplateEntity> = onlineContractRepository.getTemplateById(templateId)

    fun getFields(
        ticketId: Long, templateTypeId: Int
    ): Single<OnlineContractFields> = onlineContractRepository.getFieldsFromNetwork(ticketId, templateTypeId)

    fun getFieldsFromMemory(
        ticketId: Long, templateTypeId: Int
    ): Single<OnlineContractFields> = onlineContractRepository.getFieldsFromMemory(ticketId, templateTypeId)

    fun saveFields(
        ticketId: Long, templateId: Int, params: Map<String, String>
    ): Single<OnlineContractSave> {

        // Zips the ticket with the template. A ticket without a client fails the Single with an
        // Exception, so no save request is made. The pair carries the client's riesId and the
        // template's templateId, and that templateId is passed on as templateTypeId. The caller's
        // templateId is passed as its own argument.
        return ticketInteractor
            .getById(ticketId)
            .zipWith(getTemplateById(templateId)) { ticket, template ->
                ticket.client?.let { it.riesId to template.templateId } ?: throw Exception()
            }
            .flatMap { (clientId, templateTypeId) ->
                onlineContractRepository.saveFields(
                    ticketId, templateTypeId, clientId, templateId, params
                )
            }
    }

    fun getPreviewContractUrl(
        ticketId: Long,
        templateTypeId: Int
    ): Single<Uri> {
        return onlineContractRepository.getPreviewContractUrl(
            ticketId,
            templateTypeId
        )
    }

    fun sendContract(
        ticketId: Long,
        templateTypeId: Int
    ): Single<OnlineContractRepository.ContractResult> {

        // The templateTypeId argument is used here as the id for getTemplateById. It also becomes
        // the templateId given to saveFields.
        return getTemplateById(templateTypeId)
            .flatMap { template ->
                onlineContractRepository.getFieldsFromMemory(ticketId, templateTypeId)
                    .flatMap { fields ->
                        if (fields.isFieldsSaved) Single.just(template)
                        else {
                            saveFields(ticketId, templateTypeId, fields.getSelectedValues())
                                .map { template }
                                .delay(2, TimeUnit.SECONDS, schedulers.io())
                        }
                    }
                    .flatMap {
                        // Sends with the loaded template's templateId rather than the argument. A
                        // failure in any earlier step ends the chain before this call.
                        onlineContractRepository.sendContract(ticketId, template.templateId)
                    }
            }
    }

}
