/*
 * Defines the ObjectBox entity for a client ticket. Scalar fields hold the ticket's type, status,
 * lifecycle dates and parent or child linkage. The three untyped lists childTickets, liquidity and
 * ratings are stored as JSON text through ChildTicketInfoListConverter. Bank programs, the
 * specialist and the estate object are stored as ObjectBox relations, not copied fields.
 */
package com.core.models.data.ticket.client

import com.core.models.data.estate.EstateObjectEntity
import com.core.models.data.specialist.SpecialistEntity
import com.core.models.data.ticket.client.mortgage.TicketBankProgramEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * The id is assignable, so the caller supplies it rather than leaving it to the store. The
 * nullable list fields lose their null on a round trip, because the converter writes null as ""
 * and reads "" back as an empty list.
 */
@Entity
data class ClientTicketEntity(
    @Id(assignable = true) var id: Long = 0,
    val typeId: Int? = null,
    val cityId: Long = 0,
    val status: String? = null,
    val isClosedWithSuccess: Boolean = false,
    val created: Date? = null,
    val closed: Date? = null,
    val objectId: Long? = null,
    val parentId: Long? = null,
    @Convert(converter = ChildTicketInfoListConverter::class, dbType = String::class)
    val childTickets: List<Any> = listOf(),
    val actionId: Int? = null,
    val actionName: String? = null,
    val parentTypeName: String? = null,
    val parentTypeId: String? = null,
    @Convert(converter = ChildTicketInfoListConverter::class, dbType = String::class)
    val liquidity: List<Any>? = null,
    @Convert(converter = ChildTicketInfoListConverter::class, dbType = String::class)
    val ratings: List<Any>? = null,
    val isClientTicketOwner: Boolean = false,
    val isClientContractMember: Boolean = false
) {
    /**
     * Holds the BoxStore that ObjectBox relations use to load and save their targets. It is
     * excluded from persistence.
     */
    @Transient lateinit var __boxStore: BoxStore

    /**
     * Each instance builds its own relation objects with itself as owner, using the
     * ClientTicketEntity_ property metadata.
     */
    @JvmField
    var programs: ToMany<TicketBankProgramEntity> = ToMany(this, ClientTicketEntity_.programs)
    /**
     * The specialist target type is nullable, so a ticket may have no specialist attached.
     */
    @JvmField
    var specialist: ToOne<SpecialistEntity?> = ToOne(this, ClientTicketEntity_.specialist)
    @JvmField
    var estate: ToOne<EstateObjectEntity> = ToOne(this, ClientTicketEntity_.estate)
}
