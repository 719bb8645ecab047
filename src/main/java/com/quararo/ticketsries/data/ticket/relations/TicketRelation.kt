/*
 * Lists the relation keys that can be requested along with a ticket, and picks the set that is
 * asked for by default.
 */
package com.quararo.ticketsries.data.ticket.relations

/**
 * Each constant carries its literal key in relationKey, and most keys differ from the constant
 * names, so build requests from relationKey rather than name.
 */
enum class TicketRelation(val relationKey: String) {
    CLIENT("client"),
    PROGRAMS("programs"),
    LAWYER_TICKETS_SELL("ostcontractsell"), // сделки ОСТ продавца
    LAWYER_TICKETS_BUY("ostcontractbuy"), // сделки ОСТ покупателя
    OBJECTS("objects"),
    NOTES("notes"),
    CHILD_TICKETS("childTickets"),
    TYPE("type"),
    LAWYER_TICKET_CONTRACTS("ostrequest"),
    INSURANCE("insurance"), // страхования
    EVALUATION("markTickets"), // оценка
    EVALUATION_PARAMS("mark_params"), // оценка
    PHOTOGRAPHING_TICKETS("photosTickets"), // фотографирование
    PHOTOGRAPHING_TICKET_RELATIONS("photo_relations"), // фотографирование
    CHILD_INSURANCE("insurance_tickets"), // страхования child
    LAWYER_RELATIONS("ostcontract"), // ОСТ реквизит
    COMPILATIONS("sended_listings"), // добавляется на выбор подборок
    COUNT_BUYER_SHOWING("countBuyerShowing"), // кол-во показов покупателю
    COUNT_SELLER_SHOWING("countSellerShowing"), // кол-во показов продавцу
    PARENT_TICKET_INFO("parentTickets"),
    LAST_ACTION("lastAction"),
    MESSAGES("messages"),
    INTERREGIONAL("regionalTicket");

    companion object {
        /**
         * Keeps declaration order and drops only the three constants below, leaving 20 of the 23.
         * A constant added later is included by default unless it is also excluded here.
         */
        fun defaultRelations(): List<TicketRelation> {
            return values().toList().filter {
                it != PHOTOGRAPHING_TICKET_RELATIONS
                    && it != EVALUATION_PARAMS
                    && it != LAST_ACTION
            }
        }
    }
}
