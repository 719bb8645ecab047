/*
 * Holds one ticket's client and search data as entered in the edit form, and turns it either into
 * a create request for the server or into the form state used to edit it. Most properties are
 * private and are read only by these two conversions. The request conversion turns ids into
 * strings, enums into their keys and empty lists into null. Four extra fields exist only for
 * tickets built through the secondary constructor; they are not constructor parameters of the
 * request, so they are assigned onto it after it is built.
 */
package com.quararo.ticketsries.data.ticket.edit

import com.core.models.data.interregionalcity.InterregionalCity
import com.core.models.data.ticket.create.ClientInfo
import com.core.models.data.ticket.create.CreateRiesTicket
import com.core.models.data.ticket.create.CreateRiesTicketRequest
import com.core.models.data.ticket.create.CustomFieldsRequest
import com.core.models.data.ticket.create.EditTicketPhoneRequest
import com.core.models.data.ticket.create.PurchaserFieldsRequest
import com.core.models.mnemonics.ticket.ClientType
import com.core.stuffs.boolean_.toInt
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany
import com.quararo.ticketsries.editold.mnemonics.ReadinessDeal

/**
 * Only primary constructor parameters take part in the generated equals, hashCode, toString and
 * copy. A copy() call runs the primary constructor, so the copy has creatorType, resource,
 * brokerId and isMatrixDeal reset to null, and two tickets that differ only in those four fields
 * compare equal.
 */
data class EditTicket(
    val typeId: Long,
    val clientComment: String? = null,
    private val realtorComment: String? = null,
    private val clientId: Long?,
    private val phoneNumbers: List<EditTicketPhone>?,
    private val realtorId: Long?,
    val email: String?,
    val firstName: String?,
    val patronymic: String?,
    val lastName: String?,
    private val ticketName: String?,
    private val source: String?,
    private val advancedSource: String?,
    private val cityId: Long?,
    private val parentId: Long?,
    private val clientIdForCreate: Long? = null,
    val isInterregional: Boolean? = null,
    private val estateCity: InterregionalCity? = null,
    private val purchaserFields: PurchaserFields? = null,
    private val readinessDeal: ReadinessDeal? = null,
    val clientType: ClientType? = null,
    private val passportSeries: String? = null,
    private val passportNumber: String? = null,
    private val passportIssuedBy: String? = null,
    private val passportIssueDate: String? = null,
    private val passportDepartmentCode: String? = null,
    private val dateOfBirthday: String? = null,
    private val placeOfBirthday: String? = null,
    private val positionInCompany: PositionInCompany? = null,
    private val organizationalForm: OrganizationalForm? = null,
    private val organizationName: String? = null,
    private val fullNameInGenitiveCase: String? = null,
    private val legalAddress: String? = null,
    private val ogrn: String? = null,
    private val inn: String? = null,
    private val kpp: String? = null,
    private val bankName: String? = null,
    private val checkingAccount: String? = null,
    private val correspondentAccount: String? = null,
    private val bankBIC: String? = null,
    private val certificateSeries: String? = null,
    private val certificateNumber: String? = null,
    private val certificateIssueDate: String? = null,
    private val ogrnip: String? = null,
    private val fastMortgage: Boolean? = null,
): CreateRiesTicket() {

    /**
     * The internal mortgage ticket's fields (old create screen): set only by the second
     * constructor and sent with the create request.
     */
    private var creatorType: String? = null
    // Like creatorType, this stays null for any instance made by the primary constructor, and
    // toRequest then writes null onto the request.
    private var resource: String? = null
    private var brokerId: Long? = null
    private var isMatrixDeal: Boolean? = null

    // Passes null for every client field and leaves the rest at their defaults. Since
    // clientIdForCreate stays null, toRequest still sends one ClientInfo, carrying clientId, null
    // phones and null personal and company data.
    constructor(
        type: Long,
        creatorType: String,
        resource: String,
        cityId: Long?,
        parentId: Long?,
        clientId: Long?,
        brokerId: Long?,
        isMatrixDeal: Boolean?
    ) : this(
        typeId = type, clientId = clientId, phoneNumbers = null, realtorId = null, email = null,
        firstName = null, patronymic = null, lastName = null, ticketName = null, source = null,
        advancedSource = null, cityId = cityId, parentId = parentId
    ) {
        // These are assigned in the body because the primary constructor has no parameters for
        // them.
        this.creatorType = creatorType
        this.resource = resource
        this.brokerId = brokerId
        this.isMatrixDeal = isMatrixDeal
    }

    // Returns a new request on each call and does not change this ticket.
    override fun toRequest(): CreateRiesTicketRequest {
        // clientInfo and clientId exclude each other. With clientIdForCreate = 42, clientInfo is
        // null and clientId is "42". With clientIdForCreate = null, the single ClientInfo is sent
        // and clientId is null. estateCityId and clientCityId are filled only when isInterregional
        // is exactly true, so false and null both clear them, while cityId is sent in every case.
        // customFields is set only when both readinessDeal and its key are non-null.
        return CreateRiesTicketRequest(
            typeId = typeId.toString(),
            source = source,
            advancedSource = advancedSource,
            realtorId = realtorId?.toString(),
            clientComment = clientComment,
            clientInfo = arrayListOf(
                ClientInfo(
                    id = clientId?.toString(),
                    phones = phoneNumbers?.map {
                        // The arguments are positional: phone id as a string or null, the number,
                        // then the delete flag converted by toInt. A null phoneNumbers list stays
                        // null, and an empty list is sent as an empty list.
                        EditTicketPhoneRequest(
                            it.id?.toString(),
                            it.phoneNumber,
                            it.delete.toInt()
                        )
                    },
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    patronymic = patronymic,
                    passportSeries = passportSeries,
                    passportNumber = passportNumber,
                    passportIssuedBy = passportIssuedBy,
                    passportIssueDate = passportIssueDate,
                    passportDepartmentCode = passportDepartmentCode,
                    dateOfBirthday = dateOfBirthday,
                    placeOfBirthday = placeOfBirthday,
                    positionInCompany = positionInCompany?.key,
                    organizationalForm = organizationalForm?.key,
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
                    ogrnip = ogrnip
                )
            ).takeIf { clientIdForCreate == null },
            clientId = clientIdForCreate?.toString(),
            cityId = cityId,
            parentId = parentId?.toString(),
            estateCityId = if (isInterregional == true) estateCity?.id else null,
            clientCityId = if (isInterregional == true) cityId else null,
            subject = ticketName,
            purchaserFields = purchaserFields?.let {
                // The nested lambdas shadow it, so inside the map and takeIf calls it means the
                // element or the list, not the purchaser fields. Lists that come out empty become
                // null, so an empty selection is sent as absent. Range bounds are converted one by
                // one: price from 1000000 and to null give priceMin "1000000" and priceMax null.
                // areaTotal, roomsCnt and floorCount are passed through unchanged.
                return@let PurchaserFieldsRequest(
                    plannedPurchaseDate = it.plannedPurchaseDate?.key,
                    sourceOfFunds = it.sourceOfFunds?.map { it.key }?.takeIf { it.isNotEmpty() },
                    priceMin = it.price.from?.toString(),
                    priceMax = it.price.to?.toString(),
                    areaHouseMin = it.areaHouse.from?.toString(),
                    areaHouseMax = it.areaHouse.to?.toString(),
                    areaLandMin = it.areaLand.from?.toString(),
                    areaLandMax = it.areaLand.to?.toString(),
                    areaTotal = it.areaTotal,
                    roomsCnt = it.roomsCnt,
                    floorCount = it.floorCount,
                    districtId = it.districts?.map { it.id.toString() }?.takeIf { it.isNotEmpty() },
                    traktId = it.directions?.map { it.id.toString() }?.takeIf { it.isNotEmpty() },
                    purchasedFor = it.purchasedFor?.key,
                    metro = it.metroStation?.map { it.id.toString() }?.takeIf { it.isNotEmpty() },
                )
            },
            customFields = readinessDeal?.key?.let { CustomFieldsRequest(it) },
            fastMortgage = fastMortgage
        ).also {
            // These four values are written onto the finished request as properties. brokerId is
            // the only one converted, from Long to String.
            it.creatorType = creatorType
            it.resource = resource
            it.brokerId = brokerId?.toString()
            it.isMatrixDeal = isMatrixDeal
        }
    }

    // Builds the form state for editing. City, estateCity and isInterregional are reset rather
    // than taken from this ticket. Realtor, source, comments, purchaser fields, readiness and
    // fastMortgage are not carried over. The main phone of a saved ticket is not editable.
    fun toTicketState(): CreateTicketState = CreateTicketState(
        estateCity = null,
        isInterregional = false,
        isEditTicket = true,
        isEditableMainPhone = false,
        clientType = clientType,
        phoneNumbers = phoneNumbers?.map { TicketPhone(phone = it) },
        email = email,
        ticketName = ticketName,
        lastName = lastName,
        firstName = firstName,
        patronymic = patronymic,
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
}
