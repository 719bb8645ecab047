/*
 * Holds the form state for creating or editing a ticket and turns it into the EditTicket request
 * sent onward. CreateTicketState carries the client's contact, passport, company, bank and
 * purchase-criteria fields. toEditTicket copies them into an EditTicket, deciding for each field
 * whether to send or drop it based on whether the ticket is being created and which required
 * fields apply. DEFAULT_STATE gives the starting form. Changes are expected through data-class
 * copies, which recompute the derived phone flag.
 */
package com.quararo.ticketsries.data.ticket.edit

import com.core.models.data.filter.District
import com.core.models.data.filter.Tract
import com.core.models.data.interregionalcity.InterregionalCity
import com.core.models.data.metro.MetroStation
import com.core.models.data.ticket.ries.requiredfields.mnemonics.RequiredFieldsValues
import com.core.models.mnemonics.ticket.ClientType
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.numbers.orZero
import com.veltario.coreandroid.recycler.screensconstructor.element.Range
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PaymentSource
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany
import com.quararo.ticketsries.editold.mnemonics.PurchaseDate
import com.quararo.ticketsries.editold.mnemonics.PurposePurchase
import com.quararo.ticketsries.editold.mnemonics.ReadinessDeal

/**
 * Immutable snapshot of the form; most fields are nullable strings, so both unset and empty inputs
 * are handed to EditTicket as they are.
 */
data class CreateTicketState(
    val phoneNumbers: List<TicketPhone>?,
    val email: String? = null,
    val firstName: String?,
    val ticketName: String?,
    val patronymic: String? = null,
    val lastName: String? = null,
    val ticketType: TicketName = TicketName.SELL_FLAT,
    val isInterregional: Boolean? = null,
    val estateCity: InterregionalCity? = null,
    val comment: String? = null,
    val isEditableMainPhone: Boolean,
    /*
     * if create or edit ticket
     * */
    val isEditTicket: Boolean,

    val roomSize: String? = null,
    val totalArea: String? = null,
    val floorCount: String? = null,
    val districts: List<District> = emptyList(),
    val directions: List<Tract> = emptyList(),
    val price: Range<Long> = Range(null, null),
    val areaHouse: Range<Long> = Range(null, null),
    val areaLand: Range<Long> = Range(null, null),
    val paymentSource: List<PaymentSource> = emptyList(),
    val purchaseDate: PurchaseDate? = null,
    val purposePurchase: PurposePurchase? = null,
    val readinessDeal: ReadinessDeal? = null,
    val metroStations: List<MetroStation>? = null,
    val clientType: ClientType? = null,
    val passportSeries: String? = null,
    val passportNumber: String? = null,
    val passportIssuedBy: String? = null,
    val passportIssueDate: String? = null,
    val passportDepartmentCode: String? = null,
    val dateOfBirthday: String? = null,
    val placeOfBirthday: String? = null,
    val positionInCompany: PositionInCompany? = null,
    val organizationalForm: OrganizationalForm? = null,
    val organizationName: String? = null,
    val fullNameInGenitiveCase: String? = null,
    val legalAddress: String? = null,
    val ogrn: String? = null,
    val inn: String? = null,
    val kpp: String? = null,
    val bankName: String? = null,
    val checkingAccount: String? = null,
    val correspondentAccount: String? = null,
    val bankBIC: String? = null,
    val certificateSeries: String? = null,
    val certificateNumber: String? = null,
    val certificateIssueDate: String? = null,
    val ogrnip: String? = null,
) {

    // Counts only phones marked for saving and not flagged for deletion; a null list gives zero
    // through orZero, so the flag is false. With three saved phones of which one is deleted, the
    // count is 2 and the flag is true. As a body property it is recomputed on every construction,
    // including copy.
    val hasMoreThanOnePhone: Boolean = phoneNumbers?.count {
        it.isSavingPhone && !it.phone.delete
    }.orZero() > 1

    // The phone list comes in as a parameter, not from this state's phoneNumbers, so the caller
    // decides which phones are sent. When isCreateTicket is false, the source tags and the city,
    // interregional and estate-city fields are sent as null. The form's comment is never sent,
    // because clientComment is always null.
    fun toEditTicket(
        realtorId: Long?,
        cityId: Long?,
        phoneNumbers: List<EditTicketPhone>?,
        requiredFields: List<RequiredFieldsValues>,
        isCreateTicket: Boolean,
    ) = EditTicket(
        typeId = ticketType.longId(),
        clientId = null,
        parentId = null,
        phoneNumbers = phoneNumbers,
        realtorId = realtorId,
        source = if (isCreateTicket) "Realtor" else null,
        advancedSource = if (isCreateTicket) "ries_app_v2" else null,

        email = email,
        firstName = firstName,
        patronymic = patronymic,
        lastName = lastName,
        // A new ticket without a name is named after the client's full name
        ticketName = if (ticketName.isNullOrBlank() && isCreateTicket) {
            // Example: a blank ticketName with lastName "Smith", firstName "Ann" and a null
            // patronymic yields "Smith Ann"; the order is last, first, patronymic.
            configureTicketName(lastName, firstName, patronymic)
        } else {
            // When editing, the stored name is sent as typed, even if blank or null.
            ticketName
        },

        cityId = if (isCreateTicket) cityId else null,
        isInterregional = if (isCreateTicket) isInterregional else null,
        estateCity = if (isCreateTicket) estateCity else null,
        purchaserFields = if (requiredFields.isNotEmpty()) {
            // Purchase criteria are sent whenever any required field is configured, regardless of
            // which ones.
            PurchaserFields(
                plannedPurchaseDate = purchaseDate,
                sourceOfFunds = paymentSource,
                price = price,
                areaHouse = areaHouse,
                areaLand = areaLand,
                areaTotal = totalArea,
                floorCount = floorCount,
                roomsCnt = roomSize,
                districts = districts,
                directions = directions,
                purchasedFor = purposePurchase,
                metroStation = metroStations,
            )
        } else {
            // With no required fields the criteria are dropped, even if the user filled them in.
            null
        },
        readinessDeal = if (requiredFields.contains(RequiredFieldsValues.READINESS_DEAL)) readinessDeal else null,
        clientComment = null,
        passportSeries = passportSeries,
        passportNumber = passportNumber,
        passportIssuedBy = passportIssuedBy,
        passportIssueDate = passportIssueDate,
        passportDepartmentCode = passportDepartmentCode,
        dateOfBirthday = dateOfBirthday,
        placeOfBirthday = placeOfBirthday,
        positionInCompany = positionInCompany,
        organizationalForm = organizationalForm,
        organizationName = organizationName,
        fullNameInGenitiveCase = fullNameInGenitiveCase,
        legalAddress = legalAddress,
        ogrn = ogrn,
        inn = inn,
        kpp = kpp,
        bankName = bankName,
        checkingAccount = checkingAccount,
        correspondentAccount = correspondentAccount,
        bankBIC = bankBIC,
        certificateSeries = certificateSeries,
        certificateNumber = certificateNumber,
        certificateIssueDate = certificateIssueDate,
        ogrnip = ogrnip,
    )

    // Null and blank parts are skipped, so there is never a doubled or trailing space; if all
    // parts are missing, the result is an empty string.
    private fun configureTicketName(vararg str: String?): String {
        return str.filterNotNull()
            .filterNot(String::isBlank)
            .joinToString(" ")
    }

    companion object {
        /**
         * Starting form for a new ticket: one empty phone entry, empty strings for the text
         * fields, an editable main phone, and create mode rather than edit mode.
         */
        val DEFAULT_STATE = CreateTicketState(
            phoneNumbers = listOf(
                TicketPhone(
                    phone = EditTicketPhone(0L, ""),
                    false,
                    null,
                )
            ),
            email = "",
            firstName = "",
            ticketName = "",
            patronymic = "",
            lastName = "",
            isInterregional = false,
            comment = "",
            isEditableMainPhone = true,
            isEditTicket = false,
        )
    }
}
