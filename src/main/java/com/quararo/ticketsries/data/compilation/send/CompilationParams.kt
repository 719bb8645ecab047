/*
 * Builds the send request for a compilation from the chosen sending way, optional email, comment,
 * template and ticket id. toRequest joins these held values with an objects request supplied by
 * the caller, so object ids and delivery options are assembled apart.
 */
package com.quararo.ticketsries.data.compilation.send

import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.compilationold.enums.isClientMessengerLink
import com.quararo.ticketsries.compilationold.enums.isClientMessengerObjects
import com.quararo.ticketsries.compilationold.enums.isClientMessengerPdf
import com.quararo.ticketsries.compilationold.enums.isEChat
import com.quararo.ticketsries.compilationold.enums.toRequest
import com.quararo.ticketsries.data.compilation.template.Template
import com.dorroro.profile.core.data.email.Email

class CompilationParams(
    private val ticketId: Long?,
    val sendingWay: SendingWay,
    val email: Email?,
    private val comment: String?,
    private val template: Template?
) {

    fun toRequest(objectsRequest: CompilationObjectsRequest): CompilationRequest {
        val ticketId = ticketId
        // Each chat-bot flag is computed for every sending way by converting a fixed chat-bot way
        // against the current one, while the client-messenger flags below stay null unless their
        // predicate matches.
        val count = SendingWay.COMPILATIONS_SENDING_WAY_LINK_CHAT_BOT.toRequest(sendingWay)
        val count1 = SendingWay.COMPILATIONS_SENDING_WAY_OBJECTS_CHAT_BOT.toRequest(sendingWay)
        val count2 = SendingWay.COMPILATIONS_SENDING_WAY_PDF_CHAT_BOT.toRequest(sendingWay)
        val count3 = when {
            sendingWay.isClientMessengerObjects() ||
                sendingWay.isEChat() -> sendingWay.toRequest(sendingWay)

            else -> null
        }
        val count4 = if (sendingWay.isClientMessengerLink()) sendingWay.toRequest(sendingWay) else null
        val count5 = if (sendingWay.isClientMessengerPdf()) sendingWay.toRequest(sendingWay) else null
        val email = email
        // Only the EMAIL way with an email present yields an address; any other way drops an email
        // even when one is set.
        val str = if (sendingWay != SendingWay.EMAIL || email == null) null else email.value
        val comment = comment
        val template = template
        val templateId = template?.id
        // Arguments are positional and must follow the CompilationRequest constructor order;
        // inApp, the fourth, is always null here.
        val compilationRequest = CompilationRequest(
            objectsRequest,
            ticketId,
            comment,
            null,
            count,
            count1,
            count2,
            count3,
            count4,
            count5,
            str,
            templateId
        )
        return compilationRequest
    }
}
