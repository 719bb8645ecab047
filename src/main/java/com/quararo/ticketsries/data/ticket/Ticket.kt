package com.quararo.ticketsries.data.ticket

import com.core.models.data.chat.echat.ChatUserTicket
import com.core.models.data.common.FIO
import com.core.models.data.currency.Currency
import com.core.models.data.mockup.DEFAULT_COUNTRY
import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.getExtendedStatusForClosed
import com.core.models.data.ticket.ries.BuyerShowsCount
import com.core.models.data.ticket.ries.ChildTicket
import com.core.models.data.ticket.ries.Contract
import com.core.models.data.ticket.ries.RiesTicketEntity
import com.core.models.data.ticket.ries.SellerShowsCount
import com.core.models.data.ticket.ries.TicketChildBuy
import com.core.models.data.ticket.ries.TicketChildSell
import com.core.models.data.ticket.ries.TicketClientPhone
import com.core.models.data.ticket.ries.TicketNote
import com.core.models.data.ticket.ries.TicketProgram
import com.core.models.data.ticket.ries.audit.AuditTicket
import com.core.models.data.ticket.ries.client.Client as EstateClient
import com.core.models.data.ticket.ries.evaluation.EvaluationTicket
import com.core.models.data.ticket.ries.insurance.InsuranceProgram
import com.core.models.data.ticket.ries.interregional.InterregionalTicket
import com.core.models.data.ticket.ries.lawyersubtickets.LawyerSubTicket
import com.core.models.data.ticket.ries.security.SecurityTicket
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.ticket.ClientType
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.contacts.PhoneParam
import com.veltario.uikit.cards.ticket.TicketRecommendationType
import com.veltario.uikit.cards.ticket.TicketStatusTag
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.evaluation.EvaluationParametersUI
import com.quararo.ticketsries.data.internal.evaluation.EvaluationTicketObjectUi
import com.quararo.ticketsries.data.internal.evaluation.EvaluationTicketUi
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketUi
import com.quararo.ticketsries.data.internal.insurance.toUi
import com.quararo.ticketsries.data.internal.lawyer.LawyerTicketUi
import com.quararo.ticketsries.data.internal.lawyer.audit.toPreviewUi
import com.quararo.ticketsries.data.internal.lawyer.contract.toPreviewUi
import com.quararo.ticketsries.data.internal.lawyer.security.toPreviewUi
import com.quararo.ticketsries.data.ticket.edit.EditTicket
import com.quararo.ticketsries.data.ticket.edit.EditTicketPhone
import com.quararo.ticketsries.data.ticket.visit.TicketVisit
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany

import java.text.NumberFormat
import java.util.Date

/**
 * Ticket model, mapped here to list and detail UI, to the database entity, the edit form, the chat
 * entry and the lawyer, insurance and evaluation screens.
 */
data class Ticket(
    val id: Long,
    val dateCreated: Date?,
    val status: Status?,
    val closeDate: Date?,
    val isSuccessfullyClosed: Boolean?,
    val ticketObject: Object?,
    val type: Type,
    val client: Client?,
    val childTickets: List<ChildTicket>,
    val notes: List<TicketNote>,
    val childBuyList: List<TicketChildBuy>,
    val childSellList: List<TicketChildSell>,
    val cityId: Long?,
    val isInterregional: Boolean,
    val parentId: Long?,
    val parentTypeId: Long?,
    val contracts: List<Contract>,
    val staffId: Long?,
    val programs: List<TicketProgram>?,
    val delayDate: Date?,
    val insurancePrograms: List<InsuranceProgram>,
    val evaluation: EvaluationTicket?,
    val audit: AuditTicket?,
    val security: SecurityTicket?,
    val compilationIds: List<Long>?,
    val sellerShowsCount: SellerShowsCount?,
    val buyerShowsCount: BuyerShowsCount?,
    val interregional: InterregionalTicket?,
    val isInterregionalAppealCity: Boolean,
    val buyTicketId: Long?,
    val sellTicketId: Long?,
    val objectId: Long?,
    val pikIntegration: Boolean,
    val visit: TicketVisit?,
    val ticketName: String?,
    val isSourceCompany: Boolean,
    val isSelectionsExist: Boolean,
    val isShowsExist: Boolean,
    val hasRisk: Boolean,
    val isHotClient: Boolean
) {

    /**
     * Builds the list card. The client name falls back from the structured FIO to clientFio, then
     * to a placeholder. Selections are flagged only for open, deposit or delayed buy and rent
     * tickets. Shows are flagged only for open, deposit or delayed tickets of any type.
     */
    fun toPreviewUi(
        resourceManager: ResourceManager,
        isRadioStyle: Boolean = false,
        isSelected: Boolean = false
    ) = TicketPreviewUi(
        ticketCode = id,
        fio = client?.fio?.toString()?.takeIf { it.isNotNullOrBlank() } ?: client?.clientFio?.takeIf {
            // A blank structured FIO falls through to clientFio, and a blank clientFio to the
            // placeholder string.
            it.isBlank().not()
        } ?: resourceManager.getString(R.string.tickets_empty_fio),
        dateCreated = dateCreated?.let {
            FastDateConverter(resourceManager).convert(
                date = it,
                formatOut = DateFormatVariables.DEFAULT
            )
        }.orEmpty(),
        // delayed tickets show the deferral date instead of the plain status name
        statusName = (delayDate?.let { delayDate ->
            resourceManager.getString(
                R.string.tickets_deferred_to,
                FastDateConverter(resourceManager).convert(
                    date = delayDate,
                    formatOut = DateFormatVariables.DEFAULT
                )
            ) ?: resourceManager.getString(R.string.shared_status_delay)
        } ?: resourceManager.getString(R.string.shared_status_delay)).takeIf {
            // The takeIf covers the whole deferral text, so it shows only when status is DELAY. A
            // delayDate on any other status is ignored and that status's own name is used. A null
            // status gives an empty string.
            status == Status.DELAY
        } ?: status?.let { resourceManager.getString(it.stringRes) }.orEmpty(),
        status = status?.let {
            // Only these five statuses get a colored tag; every other status maps to no tag.
            when (it) {
                Status.OPEN, Status.DEPOSIT -> TicketStatusTag.Info(it.stringRes)
                Status.DELAY -> TicketStatusTag.Warning(it.stringRes)
                Status.SUCCESSFULLY_CLOSED -> TicketStatusTag.Success(it.stringRes)
                Status.CANCELED -> TicketStatusTag.Error(it.stringRes)
                else -> null
            }
        },
        address = ticketObject.getAddress(resourceManager),
        isInterregional = isInterregional,
        type = type.name,
        isLk = client?.hasLk ?: false,
        email = client?.email,
        objectId = objectId,
        isRadioStyle = isRadioStyle,
        isSelected = isSelected,
        name = ticketName,
        isSourceCompany = isSourceCompany,
        isSelectionsExist = isSelectionsExist &&
                status in listOf(Status.OPEN, Status.DEPOSIT, Status.DELAY) &&
                type.id in listOf(TicketName.buyTicketTypeIds, TicketName.rentTicketTypeIds).flatten(),
        isShowsExist = isShowsExist && status in listOf(
            Status.OPEN,
            Status.DEPOSIT,
            Status.DELAY
        ),
        recommendation = if (hasRisk) TicketRecommendationType.Risk else TicketRecommendationType.None,
        isHotClient = isHotClient
    )

    /**
     * Mortgage tickets get their own preview. For all others isCompilations is passed on as the
     * radio style. isSelected reaches only the non-mortgage preview.
     */
    fun toBaseTicketPreviewUi(
        resourceManager: ResourceManager,
        isCompilations: Boolean = false,
        isSelected: Boolean = false
    ): BaseTicketPreviewUi {
        // Ticket kinds are told apart by type.id, not by type.name.
        return if (type.id == TicketName.MORTGAGE.longId()) {
            toMortgagePreviewUi(resourceManager, isCompilations)
        } else toPreviewUi(resourceManager, isCompilations, isSelected)
    }

    /**
     * Builds the detail screen model. The child count sums plain child tickets with both the buy
     * and sell child lists.
     */
    fun toUi(
        resourceManager: ResourceManager,
        phoneNumberFormatter: PhoneNumberFormatter,
        countryInteractor: CountryInteractor,
        documentsCount: Int,
        activities: TicketActivity,
        interregionalSpecialistFio: String?
    ) = TicketUi(
        ticketCode = id,
        client = client?.toUi(phoneNumberFormatter, countryInteractor, resourceManager),
        dateCreated = dateCreated?.let {
            FastDateConverter(resourceManager).convert(
                date = it,
                formatOut = DateFormatVariables.DEFAULT
            )
        }.orEmpty(),
        status = status,
        dateClosed = closeDate,
        type = type.name,
        ticketObject = ticketObject?.toUi(resourceManager),
        typeId = type.id,
        cityId = cityId,
        notesCount = notes.size,
        childTicketsCount = childTickets.size + childBuyList.size + childSellList.size,
        documentCount = documentsCount,
        delayDate = delayDate,
        compilationsSize = compilationIds?.size,
        sellerShowsCount = sellerShowsCount,
        buyerShowsCount = buyerShowsCount,
        activities = activities,
        interregionalDate = interregional?.let { ticket ->
            val cityName = ticket.city?.let {
                resourceManager.getString(R.string.shared_city_name_prefix, it.title)
            }.orEmpty()
            val ticketDate = ticket.createDate?.let {
                FastDateConverter(resourceManager).convert(
                    date = it,
                    formatOut = DateFormatVariables.DEFAULT
                )
            }.orEmpty()
            // The object label is "Ecosystem" for space tickets and "Ries" otherwise, after the
            // city prefix. The prefix is empty when the interregional ticket has no city.
            val object_ = resourceManager.getString(
                R.string.shared_object_address,
                cityName,
                (if(ticket.isSpaceTicket) "Ecosystem" else "Ries")
            )
            // Built only when an interregional ticket is attached, otherwise interregionalDate
            // stays null.
            resourceManager.getString(R.string.tickets_preview, ticket.id, ticketDate, object_)
        },
        isSpace = interregional?.isSpaceTicket ?: false,
        interregionalSpecialistFio = interregionalSpecialistFio,
        isInterregionalAppealCity = isInterregionalAppealCity,
        showsStatistic = visit?.toUi(resourceManager),
        recommendation = if (hasRisk) TicketUi.TicketRecommendation.Risk else null,
        isHotClient = isHotClient
    )

    /**
     * Flattens the nested object, street, district, address and visit into single columns. Every
     * column is null when its parent is absent. Phones come from the client and are an empty list
     * when there is no client.
     */
    fun toDb() = RiesTicketEntity(
        id = id,
        dateCreated = dateCreated,
        status = status?.value,
        isSuccessfullyClosed = isSuccessfullyClosed,
        closeDate = closeDate,
        objectId = ticketObject?.id,
        objectCityId = ticketObject?.cityId,
        objectStreetId = ticketObject?.street?.id,
        objectStreetName = ticketObject?.street?.name,
        objectDistrictId = ticketObject?.district?.id,
        objectDistrictName = ticketObject?.district?.name,
        objectAddressHouse = ticketObject?.address?.house,
        objectAddressChar = ticketObject?.address?.char,
        objectAddressCorpus = ticketObject?.address?.corpus,
        objectAddressBuilding = ticketObject?.address?.building,
        objectAddressPorch = ticketObject?.address?.porch,
        typeId = type.id,
        typeName = type.name,
        client = client?.toDb(),
        phones = client?.phones ?: emptyList(),
        estateStatus = ticketObject?.estateStatus?.key,
        childTickets = childTickets,
        notes = notes,
        childBuyList = childBuyList,
        childSellList = childSellList,
        parentId = parentId,
        parentTypeId = parentTypeId,
        contracts = contracts,
        cityId = cityId,
        staffId = staffId,
        programs = programs,
        delayDate = delayDate,
        insurancePrograms = insurancePrograms,
        evaluation = evaluation,
        audit = audit,
        security = security,
        compilationIds = compilationIds,
        buyerShowsCount = buyerShowsCount,
        sellerShowsCount = sellerShowsCount,
        interregional = interregional,
        isInterregionalAppealCity = isInterregionalAppealCity,
        buyTicketId = buyTicketId,
        sellTicketId = sellTicketId,
        isVisitAvailable = visit?.isAvailable,
        isDrivingWithClient = visit?.isVisited,
        visitDate = visit?.visitDate,
        ticketName = ticketName,
        isSourceCompany = isSourceCompany,
        isSelectionsExist = isSelectionsExist,
        isShowsExist = isShowsExist,
        hasRisk = hasRisk,
        isHotClient = isHotClient
    )

    fun toChatUserTicketUi() = ChatUserTicket(
        id = id,
        name = type.name,
        status = status
    )

    /**
     * firstName becomes an empty string when missing, while lastName and patronymic stay null.
     * Phones keep only their id and number.
     */
    fun toEditTicket(rieltorId: Long) = EditTicket(
        dealTypeId = type.id,
        phones = client?.phones?.map { EditTicketPhone(it.id, it.number) } ?: emptyList(),
        riesClientId = client?.riesId,
        rieltorId = rieltorId,
        email = client?.email,
        firstName = client?.fio?.firstName.orEmpty(),
        patronymic = client?.fio?.patronymic,
        lastName = client?.fio?.lastName,
        ticketName = ticketName,
        cityId = cityId,
        parentId = parentId,
        clientType = client?.type,
        passportSeries = client?.passportSeries,
        passportNumber = client?.passportNumber,
        passportIssuedBy = client?.passportIssuedBy,
        passportIssueDate = client?.passportIssueDate,
        passportDepartmentCode = client?.passportDepartmentCode,
        dateOfBirthday = client?.dateOfBirthday,
        placeOfBirthday = client?.placeOfBirthday,
        position = client?.positionInCompany,
        organizationalForm = client?.organizationalForm,
        organizationName = client?.organizationName,
        fullNameInGenitiveCase = client?.fullNameInGenitiveCase,
        legalAddress = client?.legalAddress,
        ogrn = client?.ogrn,
        inn = client?.inn,
        kpp = client?.kpp,
        bankName = client?.bankName,
        checkingAccount = client?.checkingAccount,
        correspondentAccount = client?.correspondentAccount,
        bankBIC = client?.bankBIC,
        certificateSeries = client?.certificateSeries,
        certificateNumber = client?.certificateNumber,
        certificateIssueDate = client?.certificateIssueDate,
        ogrnip = client?.ogrnip
    )

    /**
     * Merges contracts, audit and security into one list ordered by ticketDate, oldest first.
     */
    fun toLawyerTicketUi(resourceManager: ResourceManager): LawyerTicketUi {
        val subTickets = mutableListOf<LawyerSubTicket>()
        if (contracts.isNotEmpty()) {
            subTickets.addAll(contracts)
        }
        audit?.let { subTickets.add(it) }
        security?.let { subTickets.add(it) }

        // The message count adds the audit's messages to the ticket notes. With no audit only the
        // notes count.
        return LawyerTicketUi(
            ticketCode = id,
            status = status?.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager),
            messageCount = notes.size + (audit?.messageCount ?: 0),
            list = subTickets.sortedBy { it.ticketDate }.map {
                // Only Contract, AuditTicket and SecurityTicket are put into the list above, so a
                // new sub-ticket kind added there needs its own branch here or the mapping throws.
                when (it) {
                    is Contract -> it.toPreviewUi(resourceManager = resourceManager)
                    is AuditTicket -> it.toPreviewUi()
                    is SecurityTicket -> it.toPreviewUi()
                    else -> throw IllegalStateException()
                }
            },
            buyTicketId = buyTicketId,
            sellTicketId = sellTicketId
        )
    }

    /**
     * Program amounts are formatted in the given currency. resourceManager is used here only for
     * the status text.
     */
    fun toInsuranceTicketUi(
        resourceManager: ResourceManager,
        specialist: Specialist?,
        phoneNumberFormatter: PhoneNumberFormatter,
        currentRegion: String,
        currency: Currency
    ) = InsuranceTicketUi(
        status = status?.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager),
        typeName = type.name,
        programs = insurancePrograms.map {
            it.toUi(currency)
        },
        evaluatorSpecialist = specialist?.toEstateSpecialistUi(phoneNumberFormatter, currentRegion),
        notesCount = notes.size
    )

    /**
     * Builds the evaluation card. Without an object, the card falls back to the evaluation's
     * objectId and a no-data address.
     */
    fun toEvaluationTicketUi(
        resourceManager: ResourceManager,
        cityInteractor: CityInteractor,
        currencyInteractor: CurrencyInteractor,
        evaluator: Specialist?,
        phoneNumberFormatter: PhoneNumberFormatter,
        currentRegion: String
    ): EvaluationTicketUi {
        val objectUi = ticketObject?.let {
            // Empty when the object has no city or the city is not found.
            val cityTitle = it.cityId?.let { cityInteractor.getById(it)?.title }.orEmpty()
            val address = ticketObject.getAddress(resourceManager, evaluationTicket = true)

            // Address reads "city, district, address". The city part may be empty, which still
            // leaves the leading separator.
            EvaluationTicketObjectUi(
                objectId = ticketObject.id,
                address = "$cityTitle, ${ticketObject.district?.name}, $address"
            )
        } ?: EvaluationTicketObjectUi(
            objectId = evaluation?.objectId,
            address = resourceManager.getString(R.string.evaluation_ticket_no_data)
        )

        // Falls back to DEFAULT_CURRENCY when the ticket has no city or no currency is found for
        // it.
        val currency = cityId?.let { currencyInteractor.getByCityId(it) } ?: DEFAULT_CURRENCY
        // Uses the device's default locale for grouping digits.
        val format = NumberFormat.getInstance()
        // For RUB, amounts get the localized "thousand" word plus the symbol as suffix. Other
        // currencies get only the symbol, or nothing when it has none.
        val thousands =
            if (currency.stringCode == "RUB") resourceManager.getString(R.string.estate_thousand) + " " + currency.symbol
            else currency.symbol.orEmpty()
        // The report cost below uses this plain symbol, not the thousands suffix used for the
        // evaluation parameters.
        val price = currency.symbol.orEmpty()

        // Amounts are cut to Long before formatting, so any fraction is dropped. For example,
        // 2500000.7 becomes "2500000".
        val parameters = EvaluationParametersUI(
            fastEvaluation = evaluation?.replanning?.let { resourceManager.getString(it.stringRes) },
            desiredPrice = evaluation?.desiredCost?.let { it.toLong().toString().formatWithCurrency(format, thousands) },

            creditSum = evaluation?.mortgageAmount?.let { it.toLong().toString().formatWithCurrency(format, thousands) },
            contractSum = evaluation?.contractAmount?.let { it.toLong().toString().formatWithCurrency(format, thousands) },
            customerCheck = evaluation?.overstatement?.let { resourceManager.getString(it.stringRes) },
            bank = evaluation?.bank?.name
        )

        // Status is extended with the closed outcome from isSuccessfullyClosed.
        return EvaluationTicketUi(
            status = status?.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager),
            objectUi = objectUi,
            ticketParameters = parameters,
            cost = evaluation?.reportCost?.let { it.toLong().toString().formatWithCurrency(format, price) },
            notesCount = notes.size,
            evaluator = evaluator?.toEstateSpecialistUi(phoneNumberFormatter, currentRegion)
        )
    }

    /**
     * id is the value matched against TicketName type ids; name is shown to the user and stored
     * as-is.
     */
    class Type(
        val id: Long,
        val name: String
    )

    /**
     * Client data shared by the detail, edit and database mappings. Requisite fields are kept as
     * raw strings.
     */
    class Client(
        val riesId: Long,
        val lkId: Long?,
        val clientFio: String,
        val fio: FIO,
        val email: String?,
        val viberUsed: Boolean,
        val whatsAppUsed: Boolean,
        val telegramUsed: Boolean,
        val phones: List<TicketClientPhone>,
        val photo: String?,
        val hasLk: Boolean,
        val type: ClientType?,
        val passportSeries: String?,
        val passportNumber: String?,
        val passportIssuedBy: String?,
        val passportIssueDate: String?,
        val passportDepartmentCode: String?,
        val dateOfBirthday: String?,
        val placeOfBirthday: String?,
        val positionInCompany: PositionInCompany?,
        val organizationalForm: OrganizationalForm?,
        val organizationName: String?,
        val fullNameInGenitiveCase: String?,
        val legalAddress: String?,
        val ogrn: String?,
        val inn: String?,
        val kpp: String?,
        val bankName: String?,
        val checkingAccount: String?,
        val correspondentAccount: String?,
        val bankBIC: String?,
        val certificateSeries: String?,
        val certificateNumber: String?,
        val certificateIssueDate: String?,
        val ogrnip: String?,
    ) {

        /**
         * Always maps to the Individual variant, whatever the client type. The name uses the same
         * FIO, clientFio, placeholder fallback as the ticket preview.
         */
        fun toUi(
            phoneNumberFormatter: PhoneNumberFormatter,
            countryInteractor: CountryInteractor,
            resourceManager: ResourceManager
        ): TicketUi.ClientUi {
            return TicketUi.ClientUi.Individual(
                riesId = riesId,
                userId = lkId,
                fio = fio.toString().takeIf { it.isBlank().not() } ?: clientFio.takeIf { it.isBlank().not() }
                ?: resourceManager.getString(R.string.tickets_empty_fio),
                phones = phones.map {
                    // A countryId of zero or below counts as unknown and uses the default country
                    // code. So does a country for which no code is found.
                    val code = it.countryId.takeIf { countryId -> countryId > 0L }
                        ?.let { countryId -> countryInteractor.getCodeByCountryId(countryId) }
                        ?: DEFAULT_COUNTRY.countryCode

                    // Numbers are formatted as-you-type for the resolved country code. A missing
                    // uuid becomes an empty string.
                    PhoneParam(
                        number = phoneNumberFormatter.toAsYouTypeFormat(it.number, code),
                        uuid = it.uuid.orEmpty()
                    )
                },
                email = email.orEmpty(),
                viber = findViberLink(phones),
                whatsApp = findWhatsAppLink(phones),
                telegram = findTelegramLink(phones),
                isViberUsed = viberUsed,
                isWhatsAppUsed = whatsAppUsed,
                isTelegramUsed = telegramUsed
            )
        }

        /**
         * Enum fields are stored by their key, and a null enum stores null.
         */
        fun toDb() = EstateClient(
            ries_id = riesId,
            lk_id = lkId,
            type_id = type?.key,
            client_fio = clientFio,
            firstName = fio.firstName,
            lastName = fio.lastName,
            patronymic = fio.patronymic,
            photo = photo,
            hasLk = hasLk,
            email = email,
            viberUsed = viberUsed,
            whatsAppUsed = whatsAppUsed,
            telegramUsed = telegramUsed,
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
            ogrnip = ogrnip,
        )
    }

    /**
     * Object attached to a ticket. Only id is required; the location parts may each be absent.
     */
    class Object(
        val id: Long,
        val cityId: Long?,
        val street: Street?,
        val district: District?,
        val address: Address?,
        val estateStatus: EstateStatus?
    ) {

        /**
         * Estate status text is null when the object has no status.
         */
        fun toUi(resourceManager: ResourceManager) = TicketUi.ObjectUi(
            objectId = id,
            address = getAddress(resourceManager),
            estateStatus = estateStatus?.let { resourceManager.getString(it.stringRes) }
        )

        class Street(
            val id: Long,
            val name: String
        )

        class District(
            val id: Long,
            val name: String
        )

        /**
         * Only house has no default, and any part may be null.
         */
        class Address(
            val house: String?,
            val char: String? = null,
            val corpus: String? = null,
            val building: String? = null,
            val porch: String? = null
        )
    }

    /**
     * Declared empty so that extension functions can target Ticket.Companion.
     */
    companion object
}
