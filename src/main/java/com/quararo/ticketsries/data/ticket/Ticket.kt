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
import com.core.models.data.ticket.ries.DomclickMatrixProgram
import com.core.models.data.ticket.ries.client.Client
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.formatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.quararo.mortgageui.ticket.bankprogramold.CreditStatus
import com.quararo.mortgageui.ticket.bankprogramold.MatrixDealStatus
import com.quararo.mortgageui.views.CreditParams
import com.quararo.mortgageui.views.TicketBankParams
import com.quararo.ticketsries.mortgageold.MatrixDealUi
import com.quararo.ticketsries.mortgageold.getCurrentMortgageStage

/**
 * Immutable ticket that carries its object, client, child tickets, notes, lawyer, insurance and
 * evaluation sub-tickets, and display flags. Nullable fields pass through as null to the screen
 * and storage models, and the list fields are mostly turned into counts.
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
     * Builds the list card. The title tries the structured fio, then the free-text clientFio, then
     * a placeholder, skipping blank values at each step. The selections badge needs its stored
     * flag, an OPEN, DEPOSIT or DELAY status, and a buy or rent type id. The shows badge needs
     * only the flag and one of those statuses. hasRisk becomes the Risk recommendation.
     */
    fun toPreviewUi(
        resourceManager: ResourceManager,
        isRadioStyle: Boolean = false,
        isSelected: Boolean = false
    ) = TicketPreviewUi(
        id = id,
        title = client?.fio?.toString()?.takeIf { it.isNotNullOrBlank() } ?: client?.clientFio?.takeIf {
            it.isBlank().not()
        } ?: resourceManager.getString(R.string.tickets_empty_fio),
        date = dateCreated?.let {
            // A missing creation date gives an empty string, not null.
            FastDateConverter(resourceManager).convert(
                date = it,
                format = DateFormatVariables.DEFAULT
            )
        }.orEmpty(),
        // delayed tickets show the deferral date instead of the plain status name
        status = (delayDate?.let { delayDate ->
            resourceManager.getString(
                R.string.tickets_deferred_to,
                FastDateConverter(resourceManager).convert(
                    date = delayDate,
                    format = DateFormatVariables.DEFAULT
                )
            ) ?: resourceManager.getString(R.string.shared_status_delay)
        } ?: resourceManager.getString(R.string.shared_status_delay)).takeIf {
            // When the status is DELAY the deferred text built above is kept. For any other status
            // takeIf discards it and the status name resource is used instead, or an empty string
            // when status is null.
            status == Status.DELAY
        } ?: status?.let { resourceManager.getString(it.stringRes) }.orEmpty(),
        statusTag = status?.let {
            // Only OPEN, DEPOSIT, DELAY, SUCCESSFULLY_CLOSED and CANCELED get a colored tag; any
            // other status, and a null status, give no tag.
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
        hasLk = client?.hasLk ?: false,
        clientEmail = client?.email,
        objectId = objectId,
        isRadioStyle = isRadioStyle,
        isSelected = isSelected,
        subtitle = ticketName,
        isSourceCompany = isSourceCompany,
        isSelectionsExist = isSelectionsExist &&
                status in listOf(Status.OPEN, Status.DEPOSIT, Status.DELAY) &&
                type.id in listOf(TicketName.buyTicketTypeIds, TicketName.rentTicketTypeIds).flatten(),
        isShowsExist = isShowsExist && status in listOf(
            Status.OPEN,
            Status.DEPOSIT,
            Status.DELAY
        ),
        recommendationType = if (hasRisk) TicketRecommendationType.Risk else TicketRecommendationType.None,
        isHotClient = isHotClient
    )

    /**
     * Mortgage tickets, whose type id equals the MORTGAGE long id, get the mortgage card. All
     * other tickets get the ordinary card, with isCompilations passed in the isRadioStyle
     * position.
     */
    fun toBaseTicketPreviewUi(
        resourceManager: ResourceManager,
        isCompilations: Boolean = false,
        isSelected: Boolean = false
    ): BaseTicketPreviewUi {
        return if (type.id == TicketName.MORTGAGE.longId()) {
            toMortgagePreviewUi(resourceManager, isCompilations)
        } else toPreviewUi(resourceManager, isCompilations, isSelected)
    }

    /**
     * Builds the detail screen. childTicketsCount adds generic, buy and sell children; for example
     * 2 + 1 + 0 gives 3. compilationsCount stays null when compilationIds is null, while the other
     * counts are always numbers.
     */
    fun toUi(
        resourceManager: ResourceManager,
        phoneNumberFormatter: PhoneNumberFormatter,
        countryInteractor: CountryInteractor,
        documentsCount: Int,
        activities: TicketActivity,
        interregionalSpecialistFio: String?
    ) = TicketUi(
        id = id,
        client = client?.toUi(phoneNumberFormatter, countryInteractor, resourceManager),
        date = dateCreated?.let {
            FastDateConverter(resourceManager).convert(
                date = it,
                format = DateFormatVariables.DEFAULT
            )
        }.orEmpty(),
        status = status,
        closeDate = closeDate,
        type = type.name,
        objectInfo = ticketObject?.toUi(resourceManager),
        typeId = type.id,
        cityId = cityId,
        commentsCount = notes.size,
        childTicketsCount = childTickets.size + childBuyList.size + childSellList.size,
        documentsCount = documentsCount,
        delayDate = delayDate,
        compilationsCount = compilationIds?.size,
        sellerShowsCount = sellerShowsCount,
        buyerShowsCount = buyerShowsCount,
        activities = activities,
        interregionalInfo = interregional?.let { ticket ->
            val cityName = ticket.city?.let {
                // The city prefix is empty when the interregional ticket has no city.
                resourceManager.getString(R.string.shared_city_name_prefix, it.title)
            }.orEmpty()
            val ticketDate = ticket.createDate?.let {
                FastDateConverter(resourceManager).convert(
                    date = it,
                    format = DateFormatVariables.DEFAULT
                )
            }.orEmpty()
            // The object label combines the city prefix with the fixed text "Ecosystem" or "Ries",
            // chosen by isSpaceTicket.
            val object_ = resourceManager.getString(
                R.string.shared_object_address,
                cityName,
                (if(ticket.isSpaceTicket) "Ecosystem" else "Ries")
            )
            // Formats the interregional line from the interregional ticket id, its creation date
            // (empty when missing) and the object label.
            resourceManager.getString(R.string.tickets_preview, ticket.id, ticketDate, object_)
        },
        isSpaceTicket = interregional?.isSpaceTicket ?: false,
        interregionalSpecialistFio = interregionalSpecialistFio,
        isInterregionalAppealCity = isInterregionalAppealCity,
        visit = visit?.toUi(resourceManager),
        recommendation = if (hasRisk) TicketUi.TicketRecommendation.Risk else null,
        isHotClient = isHotClient
    )

    /**
     * Flattens the object into street, district and house columns, so with no object all of those
     * columns are null. Client phones get their own column, as an empty list when there is no
     * client. The visit is split into three nullable columns, and the status is stored by its
     * value and the estate status by its key.
     */
    fun toDb() = RiesTicketEntity(
        id = id,
        dateCreated = dateCreated,
        status = status?.value,
        isSuccessfullyClosed = isSuccessfullyClosed,
        closeDate = closeDate,
        objectId = ticketObject?.id,
        objectCityId = ticketObject?.cityId,
        streetId = ticketObject?.street?.id,
        streetName = ticketObject?.street?.name,
        districtId = ticketObject?.district?.id,
        districtName = ticketObject?.district?.name,
        houseNum = ticketObject?.address?.house,
        houseChar = ticketObject?.address?.char,
        houseCorpus = ticketObject?.address?.corpus,
        houseBuilding = ticketObject?.address?.building,
        porch = ticketObject?.address?.porch,
        typeId = type.id,
        typeName = type.name,
        client = client?.toDb(),
        phones = client?.phones ?: emptyList(),
        objectStatus = ticketObject?.estateStatus?.key,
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
        evaluationTicket = evaluation,
        auditTicket = audit,
        security = security,
        compilationIds = compilationIds,
        buyerShowsCount = buyerShowsCount,
        sellerShowsCount = sellerShowsCount,
        interregionalTicket = interregional,
        isInterregionalAppealCity = isInterregionalAppealCity,
        buyTicketId = buyTicketId,
        sellTicketId = sellTicketId,
        isVisitAvailable = visit?.isAvailable,
        isVisited = visit?.isVisited,
        visitDate = visit?.visitDate,
        ticketName = ticketName,
        isSourceCompany = isSourceCompany,
        isSelectionsExist = isSelectionsExist,
        isShowsExist = isShowsExist,
        hasRisk = hasRisk,
        isHotClient = isHotClient
    )

    /**
     * Builds the chat model, using the type name as the ticket name.
     */
    fun toChatUserTicketUi() = ChatUserTicket(
        id = id,
        name = type.name,
        status = status
    )

    /**
     * Prefills the edit form. The realtor id comes from the caller, and source and advancedSource
     * are always null here. firstName falls back to an empty string while the other name parts
     * stay null. With no client, phones is an empty list and every client field is null.
     */
    fun toEditTicket(rieltorId: Long) = EditTicket(
        typeId = type.id,
        phoneNumbers = client?.phones?.map { EditTicketPhone(it.id, it.number) } ?: emptyList(),
        clientId = client?.riesId,
        realtorId = rieltorId,
        email = client?.email,
        firstName = client?.fio?.firstName.orEmpty(),
        patronymic = client?.fio?.patronymic,
        lastName = client?.fio?.lastName,
        ticketName = ticketName,
        source = null,
        advancedSource = null,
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
        positionInCompany = client?.positionInCompany,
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
     * Collects the contracts, the audit and the security ticket into one list of sub-tickets, then
     * sorts it by ticketDate in ascending order before mapping each to its preview.
     */
    fun toLawyerTicketUi(resourceManager: ResourceManager): LawyerTicketUi {
        val subTickets = mutableListOf<LawyerSubTicket>()
        if (contracts.isNotEmpty()) {
            subTickets.addAll(contracts)
        }
        audit?.let { subTickets.add(it) }
        security?.let { subTickets.add(it) }

        // commentsCount adds the audit's messageCount to the notes; for example 3 notes and 2
        // audit messages give 5.
        return LawyerTicketUi(
            id = id,
            status = status?.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager),
            commentsCount = notes.size + (audit?.messageCount ?: 0),
            subTickets = subTickets.sortedBy { it.ticketDate }.map {
                // Only Contract, AuditTicket and SecurityTicket are added above, so this method
                // never reaches the else branch. Adding another sub-ticket type to the list
                // requires a branch here.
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
     * Builds the insurance view. Every program is converted with the same passed currency, and the
     * status text comes from getExtendedStatusForClosed with the closed-success flag.
     */
    fun toInsuranceTicketUi(
        resourceManager: ResourceManager,
        specialist: Specialist?,
        phoneNumberFormatter: PhoneNumberFormatter,
        currentRegion: String,
        currency: Currency
    ) = InsuranceTicketUi(
        status = status?.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager),
        programTypeName = type.name,
        programs = insurancePrograms.map {
            it.toUi(currency)
        },
        specialist = specialist?.toEstateSpecialistUi(phoneNumberFormatter, currentRegion),
        commentsCount = notes.size
    )

    /**
     * Builds the evaluation view from the object address, the evaluation parameters formatted in
     * the city's currency, the report cost and the evaluator card.
     */
    fun toEvaluationTicketUi(
        resourceManager: ResourceManager,
        cityInteractor: CityInteractor,
        currencyInteractor: CurrencyInteractor,
        evaluator: Specialist?,
        phoneNumberFormatter: PhoneNumberFormatter,
        currentRegion: String
    ): EvaluationTicketUi {
        // With an object, the address is "city, district, street and house". The house part
        // includes the porch because isEvaluation is true. A missing city or district leaves an
        // empty part between the commas.
        val objectUi = ticketObject?.let {
            val cityTitle = it.cityId?.let { cityInteractor.getById(it)?.title }.orEmpty()
            val address = ticketObject.getAddress(resourceManager, isEvaluation = true)

            EvaluationTicketObjectUi(
                id = ticketObject.id,
                address = "$cityTitle, ${ticketObject.district?.name.orEmpty()}, $address"
            )
        } ?: EvaluationTicketObjectUi(
            id = evaluation?.objectId,
            address = resourceManager.getString(R.string.evaluation_ticket_no_data)
        )

        // The currency comes from the ticket's city, and DEFAULT_CURRENCY is used when there is no
        // city or no currency is found for it.
        val currency = cityId?.let { currencyInteractor.getByCityId(it) } ?: DEFAULT_CURRENCY
        val format = NumberFormat.getInstance()
        // For RUB the amounts get the thousand word before the symbol; other currencies show only
        // the symbol. This suffix is used for desired cost, mortgage amount and contract amount,
        // while the report cost uses the plain symbol.
        val thousands =
            if (currency.stringCode == "RUB") resourceManager.getString(R.string.estate_thousand) + " " + currency.symbol
            else currency.symbol.orEmpty()
        val price = currency.symbol.orEmpty()

        // Amounts are truncated by toLong and then reparsed as Int in formatNumber. An amount
        // above 2147483647 therefore yields null and is not shown.
        val parameters = EvaluationParametersUI(
            replanning = evaluation?.replanning?.let { resourceManager.getString(it.stringRes) },
            desiredCost = evaluation?.desiredCost?.let { formatWithCurrency(it.toLong().toString(), format, thousands) },

            mortgageAmount = evaluation?.mortgageAmount?.let { formatWithCurrency(it.toLong().toString(), format, thousands) },
            contractAmount = evaluation?.contractAmount?.let { formatWithCurrency(it.toLong().toString(), format, thousands) },
            overstatement = evaluation?.overstatement?.let { resourceManager.getString(it.stringRes) },
            bank = evaluation?.bank?.name
        )

        return EvaluationTicketUi(
            status = status?.getExtendedStatusForClosed(isSuccessfullyClosed, resourceManager),
            objectInfo = objectUi,
            parameters = parameters,
            reportCost = evaluation?.reportCost?.let { formatWithCurrency(it.toLong().toString(), format, price) },
            commentsCount = notes.size,
            evaluator = evaluator?.toEstateSpecialistUi(phoneNumberFormatter, currentRegion)
        )
    }

    /**
     * The type id is compared against TicketName ids to choose the mortgage card and to allow the
     * selections badge.
     */
    class Type(
        val id: Long,
        val name: String
    )

    /**
     * Keeps both the structured fio and the free-text clientFio, and the views fall back from one
     * to the other.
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

        fun toUi(
            phoneNumberFormatter: PhoneNumberFormatter,
            countryInteractor: CountryInteractor,
            resourceManager: ResourceManager
        ): TicketUi.ClientUi {
            // Always builds the Individual variant. The Viber, WhatsApp and Telegram links come
            // from the first phone only.
            return TicketUi.ClientUi.Individual(
                riesId = riesId,
                lkId = lkId,
                fio = fio.toString().takeIf { it.isBlank().not() } ?: clientFio.takeIf { it.isBlank().not() }
                ?: resourceManager.getString(R.string.tickets_empty_fio),
                phones = phones.map {
                    // A countryId of zero or less, or one with no code found, uses the default
                    // country's code. Each number is then formatted as-you-type with that code.
                    val code = it.countryId.takeIf { countryId -> countryId > 0L }
                        ?.let { countryId -> countryInteractor.getCodeByCountryId(countryId) }
                        ?: DEFAULT_COUNTRY.countryCode

                    // A missing uuid becomes an empty string.
                    PhoneParam(
                        phone = phoneNumberFormatter.toAsYouTypeFormat(it.number, code),
                        uuid = it.uuid.orEmpty()
                    )
                },
                email = email.orEmpty(),
                viberLink = phones.findViberLink(),
                whatsAppLink = phones.findWhatsAppLink(),
                telegramLink = phones.findTelegramLink(),
                viberUsed = viberUsed,
                whatsAppUsed = whatsAppUsed,
                telegramUsed = telegramUsed
            )
        }

        /**
         * Converts the enums to their keys. Phones are not part of this entity; Ticket.toDb stores
         * them in a separate column.
         */
        fun toDb() = EstateClient(
            id = riesId,
            lkId = lkId,
            type = type?.key,
            clientFio = clientFio,
            firstName = fio.firstName,
            lastName = fio.lastName,
            patronymic = fio.patronymic,
            photo = photo,
            hasLK = hasLk,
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
     * The address parts are nullable because the entity stores them in separate columns that may
     * be missing.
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
         * The status text is null when there is no estateStatus.
         */
        fun toUi(resourceManager: ResourceManager) = TicketUi.ObjectUi(
            id = id,
            address = getAddress(resourceManager),
            status = estateStatus?.let { resourceManager.getString(it.stringRes) }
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
         * Only house is needed to rebuild an Address from storage; the other parts default to
         * null.
         */
        class Address(
            val house: String?,
            val char: String? = null,
            val corpus: String? = null,
            val building: String? = null,
            val porch: String? = null
        )
    }

    companion object
}

/**
 * A null object gives an empty string.
 */
internal fun Ticket.Object?.getAddress(
    resourceManager: ResourceManager,
    isEvaluation: Boolean = false
): String {
    // The outer builder joins the street name and the house text with ", ", skipping blank parts.
    // For example, street "Main" with house "5", char "a" and corpus "2" gives "Main, 5a/2". With
    // no street it gives "5a/2", and with nothing non-blank it gives an empty string.
    return if (this != null) buildString {
        // The inner builder appends the house, the letter, "/corpus" and ", building" text. It
        // appends ", porch" text only when isEvaluation is true. An empty corpus or building and a
        // blank porch are skipped.
        buildString {
            this@getAddress.address?.house?.let { append(it) }
            this@getAddress.address?.char?.let { append(it) }
            this@getAddress.address?.corpus?.let { if (it.isNotEmpty()) append("/$it") }
            this@getAddress.address?.building?.let {
                if (it.isNotEmpty()) append(
                    ", ${resourceManager.getString(
                        com.core.models.R.string.shared_house_building,
                        it
                    )}"
                )
            }
            this@getAddress.address?.porch?.let {
                if (it.isNotBlank() && isEvaluation) append(
                    ", ${resourceManager.getString(
                        R.string.objects_porch_num,
                        it
                    )}"
                )
            }
        }.let { address ->
            listOfNotNull(
                this@getAddress.street?.name?.takeIf { it.isNotBlank() },
                address.takeIf { it.isNotBlank() },
            ).joinToString().takeIf { it.isNotBlank() }
        }?.let { append(it) }
    }
    else ""
}

/**
 * Matches the status by its stored value, so an unknown or null value gives a null status.
 * Nullable flags become false. The visit is always created, even when all visit columns are null.
 * The objectId column feeds both ticketObject and objectId.
 */
internal fun RiesTicketEntity.toDomain(): Ticket {
    return Ticket(
        id = id,
        dateCreated = dateCreated,
        status = Status.values().find { it.value == status },
        isSuccessfullyClosed = isSuccessfullyClosed,
        closeDate = closeDate,
        ticketObject = getObject(),
        type = Ticket.Type(
            id = typeId,
            name = typeName,
        ),
        client = client?.getClient(phones),
        childTickets = childTickets,
        notes = notes,
        childBuyList = childBuyList,
        childSellList = childSellList,
        cityId = cityId,
        isInterregional = isInterregional,
        parentId = parentId,
        contracts = contracts,
        staffId = staffId,
        programs = programs,
        delayDate = delayDate,
        insurancePrograms = insurancePrograms,
        evaluation = evaluationTicket,
        audit = auditTicket,
        security = security,
        compilationIds = compilationIds,
        buyerShowsCount = buyerShowsCount,
        sellerShowsCount = sellerShowsCount,
        parentTypeId = parentTypeId,
        interregional = interregionalTicket,
        isInterregionalAppealCity = isInterregionalAppealCity.orFalse(),
        buyTicketId = buyTicketId,
        sellTicketId = sellTicketId,
        objectId = objectId,
        pikIntegration = pikIntegration.orFalse(),
        visit = TicketVisit(
            isAvailable = isVisitAvailable,
            isVisited = isVisited,
            visitDate = visitDate,
        ),
        ticketName = ticketName,
        isSourceCompany = isSourceCompany.orFalse(),
        isSelectionsExist = isSelectionsExist.orFalse(),
        isShowsExist = isShowsExist.orFalse(),
        hasRisk = hasRisk.orFalse(),
        isHotClient = isHotClient.orFalse(),
    )
}

internal fun RiesTicketEntity.getObject(): Ticket.Object? {
    // A street is built only when both its id and name are present, and the district below follows
    // the same rule.
    val street = streetId?.let { id ->
        streetName?.let { name ->
            Ticket.Object.Street(
                id = id.toLong(),
                name = name,
            )
        }
    }
    val district = districtId?.let { id ->
        districtName?.let { name ->
            Ticket.Object.District(
                id = id.toLong(),
                name = name,
            )
        }
    }
    // An address is built only when houseNum is present; other house parts without a house number
    // are dropped.
    val address = houseNum?.let {
        Ticket.Object.Address(
            house = it,
            char = houseChar,
            corpus = houseCorpus,
            building = houseBuilding,
            porch = porch,
        )
    }

    // Without objectId there is no object, and the street, district and address built above are
    // discarded.
    return objectId?.let {
        Ticket.Object(
            id = it.toLong(),
            cityId = objectCityId,
            street = street,
            district = district,
            address = address,
            estateStatus = objectStatus?.let { EstateStatus[it] },
        )
    }
}

/**
 * hasName is true when any name part is non-null, even an empty one. Because takeIf also requires
 * a non-null id, a returned client never gets the orZero fallback of 0 as riesId.
 */
internal fun Client.getClient(phones: List<TicketClientPhone>): Ticket.Client? {
    val hasName = listOf(
        firstName,
        lastName,
        patronymic,
    ).any { it != null }
    // A client is only returned when it has an id and either a name or a personal account
    return Ticket.Client(
        riesId = id.orZero(),
        lkId = lkId,
        clientFio = clientFio.orEmpty(),
        fio = FIO(
            firstName = firstName.orEmpty(),
            lastName = lastName,
            patronymic = patronymic,
        ),
        email = email,
        viberUsed = viberUsed,
        whatsAppUsed = whatsAppUsed,
        telegramUsed = telegramUsed,
        phones = phones,
        photo = photo,
        hasLk = hasLK,
        type = type?.let { ClientType[it] },
        passportSeries = passportSeries,
        passportNumber = passportNumber,
        passportIssuedBy = passportIssuedBy,
        passportIssueDate = passportIssueDate,
        passportDepartmentCode = passportDepartmentCode,
        dateOfBirthday = dateOfBirthday,
        placeOfBirthday = placeOfBirthday,
        positionInCompany = positionInCompany?.let { PositionInCompany.get(it) },
        organizationalForm = organizationalForm?.let { OrganizationalForm.get(it) },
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
    ).takeIf { (hasName || hasLK) && id != null }
}

/**
 * Reads only the first phone; an empty list or a missing link gives an empty string. The two
 * functions below follow the same rule.
 */
internal fun List<TicketClientPhone>.findViberLink(): String {
    return firstOrNull()?.viberLink ?: String.empty()
}

internal fun List<TicketClientPhone>.findWhatsAppLink(): String {
    return firstOrNull()?.whatsAppLink ?: String.empty()
}

internal fun List<TicketClientPhone>.findTelegramLink(): String {
    return firstOrNull()?.telegramLink ?: String.empty()
}

/**
 * Turns mortgage programs into credit groups, each holding the bank offers that share a setId.
 */
internal fun List<TicketProgram>.toCreditParams(
    resources: ResourceManager,
    currencySymbol: String,
): List<CreditParams> {
    val hotmortgageParamsList: MutableList<CreditParams> = ArrayList()
    // Programs are read in list order, so the groups appear in the order their first program is
    // met.
    for (program in this) {
        val status: CreditStatus = getStatusForProgram(program)
        // An approved program shows its approved rate and any other shows its requested rate; a
        // null percent leaves the rate null.
        val percent = if (isStatusApproved(status)) program.approvedPercent else program.percent
        val rate = percent?.let { resources.getString(R.string.shared_bank_rate, it) }
        // A missing program id becomes 0.
        val hotmortgageParams = TicketBankParams(
            id = program.id?.toLong() ?: 0,
            bankName = program.bankName,
            bankLogoUrl = program.bankImageRoundUri,
            bankRate = rate,
            status = status,
            isActive = program.isActive,
            isDifferentApprove = isApprovedWithChangeCondition(program),
        )
        // A program with a null setId never matches, so it always starts its own group. For
        // example, programs A and B with set 1 and C with no set give two groups: [A, B] and [C].
        val existedParams =
            hotmortgageParamsList.firstOrNull { program.setId != null && program.setId == it.setId }
        // The credit sum, initial payment and term of a group come only from its first program.
        // The bank list is created with mutableListOf because later programs of the same set are
        // appended to it through a cast to MutableList.
        if (existedParams == null) {
            val (credit, percent, duration) = calculateParams(
                program = program,
                resources = resources,
                currencySymbol = currencySymbol,
            )
            hotmortgageParamsList.add(CreditParams(
                setId = program.setId,
                creditSum = credit,
                creditInitSum = percent,
                creditTerm = duration,
                banksParams = mutableListOf(hotmortgageParams),
            ))
        } else {
            (existedParams.banksParams as MutableList).add(hotmortgageParams)
        }
    }
    return hotmortgageParamsList
}

// Only the approved status affects the result; the changed conditions are not taken into account
private fun isApprovedWithChangeCondition(program: TicketProgram): Boolean {
    // Uses the string key "approved" directly rather than CreditStatus.
    val isApproved = program.status == "approved"
    val isCreditChanged = program.credit != program.sum
    val isAvanceChanged = program.avancePercent != program.approvedAvanceRub
    val isYearsChanged = program.approvedYears != program.years
    return isApproved
}

/**
 * Builds one matrix deal card from the approved conditions of a program.
 */
internal fun TicketProgram.toSberMatrixDealUi(
    resources: ResourceManager,
    currencySymbol: String,
): MatrixDealUi {
    val (credit, percent, duration) = calculateMatrixParams(
        program = this,
        resources = resources,
        currencySymbol = currencySymbol,
    )
    // createParamsUi drops any pair whose value is null or fails isNotZero. toMap keeps the
    // credit, initial payment and term order.
    val params = listOfNotNull(
        resources.createParamsUi(R.string.shared_credit_sum, credit),
        resources.createParamsUi(R.string.shared_started_payment, percent),
        resources.createParamsUi(R.string.shared_credit_term, duration),
    )
    // Parameters are shown only when the status equals the APPROVED key; otherwise the map is
    // empty. The rate uses approvedPercent when approved and non-null, falls back to percent when
    // isNotZero holds, and is null otherwise.
    val isApproved = status == MatrixDealStatus.APPROVED.key
    return MatrixDealUi(
        programId = id?.toLong().orZero(),
        params = if (isApproved) {
            params.toMap()
        } else {
            emptyMap()
        },
        status = getStatusForMatrixProgram(status),
        rate = (approvedPercent.takeIf { isApproved }
            ?: this.percent.takeIf { it.isNotZero() })
            ?.let { resources.getString(R.string.shared_bank_rate, it) },
    )
}

/**
 * Pairs a label resource with its value, or returns null so that listOfNotNull drops the entry.
 */
private fun ResourceManager.createParamsUi(resId: Int, param: String?): Pair<String, String>? {
    return if (param == null || !param.isNotZero()) {
        null
    } else {
        Pair(getString(resId), param)
    }
}

/**
 * Uses the requested values: avanceRub, avancePercent, credit and years, with no months.
 */
private fun calculateParams(
    program: TicketProgram,
    resources: ResourceManager,
    currencySymbol: String,
): Triple<String?, String?, String?> {
    val numberFormat = NumberFormat.getInstance()
    val avance = formatWithCurrency(program.avanceRub, numberFormat, currencySymbol)
    val avancePercent: String? = program.avancePercent?.formatAsIntOrFloat()
    val credit = formatWithCurrency(program.credit, numberFormat, currencySymbol)
    // The initial payment text appears only when both parts are present. For example, avanceRub
    // "500000" with symbol "$" in an English locale gives "500,000 $", and a percent that formats
    // as "20" gives "500,000 $ (20%)".
    val percent = "$avance ($avancePercent%)".takeIf { avance != null && avancePercent != null }
    val duration = formatTerm(
        resources = resources,
        years = program.years,
        months = null,
    )
    return Triple(credit, percent, duration)
}

/**
 * Uses the approved values: approvedAvanceRub, approvedAvancePrecent, approvedYears and
 * approvedMonths.
 */
private fun calculateMatrixParams(
    program: TicketProgram,
    resources: ResourceManager,
    currencySymbol: String,
): Triple<String?, String?, String?> {
    val numberFormat = NumberFormat.getInstance()
    val avance = formatWithCurrency(program.approvedAvanceRub, numberFormat, currencySymbol)
    val avancePercent: String? = program.approvedAvancePrecent?.formatAsIntOrFloat()
    val calculatedMaxCredit = findMaxCreditSum(program.domclickMatrixMortgage)?.formatAsIntOrFloat()
    // When sum is null, the credit falls back to the largest maxCreditSum among the matrix
    // programs.
    val creditSum = program.sum ?: calculatedMaxCredit
    val credit = formatWithCurrency(creditSum, numberFormat, currencySymbol)
    val percent = "$avance ($avancePercent%)".takeIf { avance != null && avancePercent != null }
    val duration = formatTerm(
        resources = resources,
        years = program.approvedYears,
        months = program.approvedMonths,
    )
    return Triple(credit, percent, duration)
}

/**
 * Only whole numbers in Int range parse. For example "1500000" gives "1,500,000" in an English
 * locale, while "1500.5" or "3000000000" gives null.
 */
private fun formatNumber(number: String?, numberFormat: NumberFormat): String? {
    return number?.toIntOrNull()?.let { numberFormat.format(it) }
}

private fun formatWithCurrency(
    number: String?,
    numberFormat: NumberFormat,
    currencySymbol: String,
): String? {
    // Appends the symbol after a space, and null input stays null.
    return formatNumber(number, numberFormat)?.let { "$it $currencySymbol" }
}

private fun formatTerm(
    resources: ResourceManager,
    years: String?,
    months: String?,
): String? {
    val yearsDuration = years?.toIntOrNull()?.let { resources.getString(R.string.shared_term, it) }
    // Months are added only when the years text exists and months is non-empty; without years,
    // months are ignored and the term is null.
    val monthsDuration = if (yearsDuration.isNotNullOrEmpty() && months.isNotNullOrEmpty()) {
        months?.toIntOrNull()?.let { resources.getString(R.string.shared_months_duration, it) }
    } else {
        null
    }

    // For years "20" and months "6" the result is the years text followed by the months text in
    // parentheses. An unparsable months value leaves only the years text.
    return if (yearsDuration.isNotNullOrEmpty() && monthsDuration.isNotNullOrEmpty()) {
        "$yearsDuration ($monthsDuration)"
    } else {
        yearsDuration
    }
}

private fun isStatusApproved(status: CreditStatus?): Boolean {
    // Compares by key, so a null status is never approved.
    return status?.key == CreditStatus.APPROVED.key
}

private fun getStatusForProgram(program: TicketProgram): CreditStatus {
    // A null or unknown program status gives NOT_SEND.
    return CreditStatus.values().find { program.status == it.key }
        ?: CreditStatus.NOT_SEND
}

private fun getStatusForMatrixProgram(statusKey: String?): MatrixDealStatus {
    // A null key gives NOT_SEND, and so does a null result from get.
    return statusKey?.let { MatrixDealStatus.get(it) } ?: MatrixDealStatus.NOT_SEND
}

/**
 * Null and unparsable values are skipped, and an empty result gives null. Float's toString renders
 * the maximum as, for example, "2500000.0".
 */
private fun findMaxCreditSum(domclickMatrixMortgage: List<DomclickMatrixProgram>): String? {
    return domclickMatrixMortgage
        .mapNotNull { it.maxCreditSum?.toFloatOrNull() }
        .maxOrNull()
        ?.toString()
}

/**
 * Builds the mortgage card. The client name uses only the structured fio, with no clientFio
 * fallback. The stage text is the current mortgage stage wrapped in mortgage_state, or the
 * empty-stage text when there is no stage.
 */
internal fun Ticket.toMortgagePreviewUi(
    resourceManager: ResourceManager,
    isCompilations: Boolean,
): MortgageTicketPreviewUi {
    return MortgageTicketPreviewUi(
        id = id,
        clientName = client?.fio?.toString()
            ?.takeIf { it.isNotBlank() }
            ?: resourceManager.getString(R.string.tickets_empty_fio),
        date = dateCreated
            ?.let {
                FastDateConverter(resourceManager)
                    .convert(it, DateFormatVariables.DEFAULT)
            }
            .orEmpty(),
        status = status?.getExtendedStatusForClosed(
            isSuccessfullyClosed,
            resourceManager,
        ).orEmpty(),
        statusTag = when {
            // OPEN gets an Info tag, and CLOSED gets Success only when isSuccessfullyClosed is
            // true. A false or null flag gives the cancel Error tag. Every other status gives no
            // tag.
            status == Status.OPEN -> {
                TicketStatusTag.Info(status.stringRes)
            }
            status == Status.CLOSED -> {
                when (isSuccessfullyClosed) {
                    true -> TicketStatusTag.Success(R.string.shared_status_closed_success)
                    else -> TicketStatusTag.Error(R.string.shared_status_closed_cancel)
                }
            }
            else -> null
        },
        stage = getCurrentMortgageStage(resourceManager)
            ?.takeIf { it.isNotEmpty() }
            ?.let { resourceManager.getString(R.string.mortgage_state, it) }
            ?: resourceManager.getString(R.string.mortgage_state_is_empty),
        parentTicket = parentId
            ?.takeIf { parentTypeId != null }
            ?.let {
                // This runs only when both parentId and parentTypeId are non-null, which the !!
                // depends on.
                ParentTicketPreviewUi(
                    id = parentId,
                    type = resourceManager.getString(TicketName[parentTypeId!!.toLong()].stringRes)
                )
            },
        isCompilations = isCompilations,
    )
}
