package com.veltario.models.data.ticket

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A ticket card as getMyTicketById returns it: response to domain, and domain to the stored entity and back. */
class TicketDetailMappersTest {

    private fun response(json: String) = Gson().fromJson(json, TicketDetailResponse::class.java)

    @Test
    fun aFullTicketKeepsEveryFieldThroughItsEntity() {
        // Expects status 3 with type 3 to map to SUCCESS_RENT. The counts come from
        // linkedTasksTypeIds [4,8,111] giving 2 internal tasks, linkedFilesCount 3, commentsCount
        // 4 and linkedDemandsCount 5.
        val ticket = response(FULL_TICKET).toDomain(needOpenInsuranceAsWebView = false)
        assertEquals(TicketStatus.SUCCESS_RENT, ticket.status)
        assertEquals(listOf(2, 3, 4, 5), listOf(ticket.internalTasksCount, ticket.attachmentsCount, ticket.commentsCount, ticket.demandsCount))
        assertEquals(ticket, ticket.toDb().toDomain())
    }

    @Test
    fun aSparseTicketGetsItsDefaultsAndItsStatusFromItsType() {
        val json = """{"id":1,"createdAt":"2024-03-05","status":3,"type":1,"linkedTasksTypeIds":[8]}"""
        val ticket = response(json).toDomain(needOpenInsuranceAsWebView = false)
        // The same status 3 maps to SUCCESS_SOLD here because type is 1, not 3.
        assertEquals(TicketStatus.SUCCESS_SOLD, ticket.status)
        // These are the values absent fields must produce: isCanEditTempObjType true,
        // hasOnlineContractHistory false, currencyId 0 and no internal tasks.
        assertEquals(listOf(true, false, 0L, 0), listOf(ticket.isCanEditTempObjType, ticket.hasOnlineContractHistory, ticket.currencyId, ticket.internalTasksCount))
        // The elvis chain is null only if all three fields are null.
        assertNull(ticket.delayDate ?: ticket.client ?: ticket.estateClass)
        // The same type id list [8] counts 0 internal tasks with the flag off and 1 with it on, so
        // the flag changes which ids are counted.
        assertEquals(1, response(json).toDomain(needOpenInsuranceAsWebView = true).internalTasksCount)
    }

    @Test
    fun aTicketWithoutAClientHasNoneAfterItsEntity() {
        val ticket = response("""{"id":1,"createdAt":"2024-03-05","status":3,"type":1}""").toDomain(needOpenInsuranceAsWebView = false)
        // Without a client in the JSON, the client must still be null after the entity round trip.
        assertNull(ticket.toDb().toDomain().client)
    }

    /**
     * FULL_TICKET is public so that ModelsModuleTest can store the same ticket.
     */
    companion object {
        /** Every scalar distinct, so a value stored in a neighbour's column shows. */
        const val FULL_TICKET = """{"id":777,"createdAt":"2024-03-05","deferredTo":"2024-04-01","status":3,"type":3,"title":"Аренда",
            "client":{"id":21,"fio":"Иванов Иван","name":"Иван","patronymic":"Петрович","lastName":"Иванов","phones":[{"id":1,"value":"+79000000000","isPrimary":true}],
                "email":[{"id":2,"value":"ivan@example.org"}],"viberLink":"viber","whatsAppLink":"whatsapp","telegramLink":"telegram"},
            "isEditableMainPhone":true,"isEditableTicketObject":false,"isCanEditTempObjType":false,"hasOnlineContractHistory":true,
            "estateClassId":5,"estateTypeId":1,"tempObjectClassId":14,"tempObjectTypeId":15,"sourceId":11,"officeId":13,
            "officeCoordinates":{"latitude":57.15,"longitude":65.53},"objectId":12,"linkedTasksTypeIds":[4,8,111],"linkedFilesCount":3,
            "commentsCount":4,"linkedDemandsCount":5,"isFavorite":true,"regionalCommission":10,"isNewBuilding":true,
            "realtorSurveyStatusDone":false,"currencyId":643,"isCanFixClient":true,"dealMember":9}"""
    }
}
