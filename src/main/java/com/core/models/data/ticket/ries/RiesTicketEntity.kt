/*
 * Stores a ticket as one flat ObjectBox record. It holds the ticket's status and dates, its
 * address split into street, district, house and porch parts, and its client and phones. It also
 * holds related data: child tickets, notes, buy and sell children, contracts, programs and
 * sub-tickets for evaluation, audit, security and interregional work. Most fields are nullable and
 * default to null. A record needs only `typeId`, `typeName` and the phones, child ticket, note,
 * buy, sell and contract lists. `programs` defaults to an empty list but may also be null.
 */
package com.core.models.data.ticket.ries

import com.core.models.data.ticket.ries.audit.AuditTicket
import com.core.models.data.ticket.ries.client.Client
import com.core.models.data.ticket.ries.evaluation.EvaluationTicket
import com.core.models.data.ticket.ries.insurance.InsuranceProgram
import com.core.models.data.ticket.ries.interregional.InterregionalTicket
import com.core.models.data.ticket.ries.security.SecurityTicket
import io.objectbox.annotation.Entity
import java.util.Date

/**
 * `id` is a var defaulting to 0 because ObjectBox treats 0 as a new object. On put, ObjectBox
 * assigns the stored id and writes it back into this field.
 */
@Entity
class RiesTicketEntity
    (
    var id: Long = 0,
    val dateCreated: Date? = null,
    val status: String? = null,
    val isSuccessfullyClosed: Boolean? = null,
    val closeDate: Date? = null,
    val objectId: Long? = null,
    val objectCityId: Long? = null,
    val streetId: Long? = null,
    val streetName: String? = null,
    val districtId: Long? = null,
    val districtName: String? = null,
    val houseNum: String? = null,
    val houseChar: String? = null,
    val houseCorpus: String? = null,
    val houseBuilding: String? = null,
    val porch: String? = null,
    val typeId: Long,
    val isInterregional: Boolean = false,
    val typeName: String,
    val client: Client? = null,
    val phones: List<TicketClientPhone>,
    val objectStatus: String? = null,
    val childTickets: List<ChildTicket>,
    val notes: List<TicketNote>,
    val childBuyList: List<TicketChildBuy>,
    val childSellList: List<TicketChildSell>,
    val parentId: Long? = null,
    val parentTypeId: Long? = null,
    val contracts: List<Contract>,
    val cityId: Long? = null,
    val staffId: Long? = null,
    val programs: List<TicketProgram>? = emptyList(),
    val isDelay: Boolean? = null,
    val delayDate: Date? = null,
    val insurancePrograms: List<InsuranceProgram> = emptyList(),
    val evaluationTicket: EvaluationTicket? = null,
    val auditTicket: AuditTicket? = null,
    val security: SecurityTicket? = null,
    val compilationIds: List<Long>? = null,
    val buyerShowsCount: BuyerShowsCount? = null,
    val sellerShowsCount: SellerShowsCount? = null,
    val interregionalTicket: InterregionalTicket? = null,
    val isInterregionalAppealCity: Boolean? = null,
    val buyTicketId: Long? = null,
    val sellTicketId: Long? = null,
    val pikIntegration: Boolean? = null,
    val isVisitAvailable: Boolean? = null,
    val isVisited: Boolean? = null,
    val visitDate: Date? = null,
    val ticketName: String? = null,
    val isSourceCompany: Boolean? = null,
    val isSelectionsExist: Boolean? = null,
    val isShowsExist: Boolean? = null,
    val hasRisk: Boolean? = null,
    val isHotClient: Boolean? = null,
)
