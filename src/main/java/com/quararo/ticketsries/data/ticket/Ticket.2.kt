package com.quararo.ticketsries.data.ticket

import com.core.models.data.common.FIO
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.getExtendedStatusForClosed
import com.core.models.data.ticket.ries.DomclickMatrixProgram
import com.core.models.data.ticket.ries.RiesTicketEntity
import com.core.models.data.ticket.ries.TicketClientPhone
import com.core.models.data.ticket.ries.TicketProgram
import com.core.models.data.ticket.ries.client.Client
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.ticket.ClientType
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.numbers.formatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.uikit.cards.ticket.TicketStatusTag
import com.quararo.mortgageui.ticket.bankprogramold.CreditStatus
import com.quararo.mortgageui.ticket.bankprogramold.MatrixDealStatus
import com.quararo.mortgageui.views.CreditParams
import com.quararo.mortgageui.views.TicketBankParams
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.visit.TicketVisit
import com.quararo.ticketsries.editold.mnemonics.OrganizationalForm
import com.quararo.ticketsries.editold.mnemonics.PositionInCompany
import com.quararo.ticketsries.mortgageold.MatrixDealUi
import com.quararo.ticketsries.mortgageold.getCurrentMortgageStage
import java.text.NumberFormat

internal fun Ticket.Object?.getAddress(
    resourceManager: ResourceManager,
    isEvaluation: Boolean = false
): String {
    return if (this != null) buildString {
        // The inner builder assembles only the house part, so it can be checked for blankness
        // before being joined to the street with ", ". For example, street "Main", house "10",
        // char "a" and corpus "2" give "Main, 10a/2". If both parts are blank, nothing is appended
        // and the result is "".
        buildString {
            this@getAddress.address?.house?.let { append(it) }
            this@getAddress.address?.char?.let { append(it) }
            // Corpus and building are added only when non-empty, while house and char are appended
            // as they are.
            this@getAddress.address?.corpus?.let { if (it.isNotEmpty()) append("/$it") }
            this@getAddress.address?.building?.let {
                if (it.isNotEmpty()) append(
                    ", ${resourceManager.getString(
                        com.core.models.R.string.shared_house_building,
                        it
                    )}"
                )
            }
            // The porch is shown only for evaluation addresses.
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

internal fun RiesTicketEntity.toDomain(): Ticket {
    return Ticket(
        id = id,
        dateCreated = dateCreated,
        status = Status.values().find { it.value == status },
        isSuccessfullyClosed = isSuccessfullyClosed,
        closeDate = closeDate,
        dataObject = getObject(),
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
        evaluationTicket = evaluationTicket,
        auditTicket = auditTicket,
        security = security,
        compilationIds = compilationIds,
        buyerShowsCount = buyerShowsCount,
        sellerShowsCount = sellerShowsCount,
        parentTypeId = parentTypeId,
        interregionalTicket = interregionalTicket,
        isInterregionalAppealCity = isInterregionalAppealCity.orFalse(),
        buyTicketId = buyTicketId,
        sellTicketId = sellTicketId,
        objectId = objectId,
        isPikIntegrationContracts = pikIntegration.orFalse(),
        visit = TicketVisit(
            isVisitAvailable = isVisitAvailable,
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
    // Street and district are built only when both id and name are present.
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
    // Without a house number the whole address is null, so char, corpus, building and porch are
    // dropped too.
    val address = houseNum?.let {
        Ticket.Object.Address(
            house = it,
            char = houseChar,
            corpus = houseCorpus,
            building = houseBuilding,
            porch = porch,
        )
    }

    // Without objectId there is no object at all, even when street or address data exist.
    return objectId?.let {
        Ticket.Object(
            id = it.toLong(),
            cityId = objectCityId,
            street = street,
            district = district,
            address = address,
            status = objectStatus?.let { EstateStatus[it] },
        )
    }
}

internal fun Client.getClient(phones: List<TicketClientPhone>): Ticket.Client? {
    // Only null is checked, so an empty name string still counts as a name.
    val hasName = listOf(
        firstName,
        lastName,
        patronymic,
    ).any { it != null }
    // A client is only returned when it has an id and either a name or a personal account
    return Ticket.Client(
        id = id.orZero(),
        lkId = lkId,
        clientFio = clientFio.orEmpty(),
        fio = FIO(
            firstName = firstName.orEmpty(),
            lastName = lastName,
            middleName = patronymic,
        ),
        email = email,
        viberUsed = viberUsed,
        whatsappUsed = whatsAppUsed,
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
        passportBirthday = dateOfBirthday,
        placeOfBirthday = placeOfBirthday,
        positionInCompany = positionInCompany?.let { PositionInCompany[it] },
        organizationalForm = organizationalForm?.let { OrganizationalForm[it] },
        organizationName = organizationName,
        fullNameInGenitiveCase = fullNameInGenitiveCase,
        legalAddress = legalAddress,
        ogrn = ogrn,
        inn = inn,
        kpp = kpp,
        bankName = bankName,
        checkingAccount = checkingAccount,
        correspondentAccount = correspondentAccount,
        bankBic = bankBIC,
        certificateSeries = certificateSeries,
        certificateNumber = certificateNumber,
        certificateIssueDate = certificateIssueDate,
        ogrnip = ogrnip,
    ).takeIf { (hasName || hasLK) && id != null }
}

/**
 * Only the first phone's link is used, and an empty list or a null link gives an empty string.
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

internal fun List<TicketProgram>.toCreditParams(
    resources: ResourceManager,
    currencySymbol: String,
): List<CreditParams> {
    val hotmortgageParamsList: MutableList<CreditParams> = ArrayList()
    for (program in this) {
        val status: CreditStatus = getStatusForProgram(program)
        // Approved programs show the approved rate and every other status shows the requested one.
        // A null percent leaves the rate null.
        val percent = if (isStatusApproved(status)) program.approvedPercent else program.percent
        val rate = percent?.let { resources.getString(R.string.shared_bank_rate, it) }
        // A null program id becomes 0.
        val hotmortgageParams = TicketBankParams(
            id = program.id?.toLong() ?: 0,
            bankName = program.bankName,
            bankImageUrl = program.bankImageRoundUri,
            rate = rate,
            creditStatus = status,
            isActive = program.isActive,
            isApprovedWithChangeCondition = isApprovedWithChangeCondition(program),
        )
        // Programs that share a non-null setId are merged into one CreditParams. The first program
        // of a set supplies the credit, down payment and term, and later ones only add their bank
        // entry. A null setId never matches, so each such program gets its own entry.
        val existedParams =
            hotmortgageParamsList.firstOrNull { program.setId != null && program.setId == it.setId }
        if (existedParams == null) {
            val (credit, percent, duration) = calculateParams(
                program = program,
                resources = resources,
                currencySymbol = currencySymbol,
            )
            hotmortgageParamsList.add(CreditParams(
                setId = program.setId,
                credit = credit,
                firstContribution = percent,
                duration = duration,
                banksParams = mutableListOf(hotmortgageParams),
            ))
        } else {
            // This appends to the mutableListOf created when the set was first seen, so the set's
            // own figures stay as the first program left them.
            existedParams.banksParams.add(hotmortgageParams)
        }
    }
    return hotmortgageParamsList
}

// Only the approved status affects the result; the changed conditions are not taken into account
private fun isApprovedWithChangeCondition(program: TicketProgram): Boolean {
    val isApproved = program.status == "approved"
    val isCreditChanged = program.credit != program.sum
    val isAvanceChanged = program.avancePercent != program.approvedAvanceRub
    val isYearsChanged = program.approvedYears != program.years
    return isApproved
}

internal fun TicketProgram.toSberMatrixDealUi(
    resources: ResourceManager,
    currencySymbol: String,
): MatrixDealUi {
    val (credit, percent, duration) = calculateMatrixParams(
        program = this,
        resources = resources,
        currencySymbol = currencySymbol,
    )
    val params = listOfNotNull(
        resources.createParamsUi(R.string.shared_credit_sum, credit),
        resources.createParamsUi(R.string.shared_started_payment, percent),
        resources.createParamsUi(R.string.shared_credit_term, duration),
    )
    val isApproved = status == MatrixDealStatus.APPROVED.key
    return MatrixDealUi(
        id = id?.toLong().orZero(),
        paramsWithKeys = if (isApproved) {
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

private fun ResourceManager.createParamsUi(resId: Int, param: String?): Pair<String, String>? {
    // Null or zero values produce no row, so listOfNotNull keeps only the filled parameters.
    return if (param == null || !param.isNotZero()) {
        null
    } else {
        Pair(getString(resId), param)
    }
}

private fun calculateParams(
    program: TicketProgram,
    resources: ResourceManager,
    currencySymbol: String,
): Triple<String?, String?, String?> {
    val numberFormat = NumberFormat.getInstance()
    val avance = formatWithCurrency(program.avanceRub, numberFormat, currencySymbol)
    val avancePercent: String? = program.avancePercent?.formatAsIntOrFloat()
    val credit = formatWithCurrency(program.credit, numberFormat, currencySymbol)
    // This reads like "300,000 $ (20%)". It is dropped when either part is missing, because the
    // template would otherwise print "null".
    val percent = "$avance ($avancePercent%)".takeIf { avance != null && avancePercent != null }
    val duration = formatTerm(
        resources = resources,
        years = program.years,
        months = null,
    )
    return Triple(credit, percent, duration)
}

private fun calculateMatrixParams(
    program: TicketProgram,
    resources: ResourceManager,
    currencySymbol: String,
): Triple<String?, String?, String?> {
    val numberFormat = NumberFormat.getInstance()
    val avance = formatWithCurrency(program.approvedAvanceRub, numberFormat, currencySymbol)
    val avancePercent: String? = program.approvedAvancePrecent?.formatAsIntOrFloat()
    val calculatedMaxCredit = findMaxCreditSum(program.domclickMatrixMortgage)?.formatAsIntOrFloat()
    // The requested sum wins. The largest matrix maxCreditSum is used only when the sum is null.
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

private fun formatNumber(number: String?, numberFormat: NumberFormat): String? {
    // Only whole-number strings are formatted, with default-locale grouping, for example "1500000"
    // becomes "1,500,000" in an English locale. Decimals, blanks and null give null, so the value
    // is dropped.
    return number?.toIntOrNull()?.let { numberFormat.format(it) }
}

private fun formatWithCurrency(
    number: String?,
    numberFormat: NumberFormat,
    currencySymbol: String,
): String? {
    // With the symbol "$", "1500000" becomes "1,500,000 $".
    return formatNumber(number, numberFormat)?.let { "$it $currencySymbol" }
}

private fun formatTerm(
    resources: ResourceManager,
    years: String?,
    months: String?,
): String? {
    // Years must parse as an Int or the whole term is null, whatever the months are.
    val yearsDuration = years?.toIntOrNull()?.let { resources.getString(R.string.shared_term, it) }
    val monthsDuration = if (yearsDuration.isNotNullOrEmpty() && months.isNotNullOrEmpty()) {
        months?.toIntOrNull()?.let { resources.getString(R.string.shared_months_duration, it) }
    } else {
        null
    }

    return if (yearsDuration.isNotNullOrEmpty() && months.isNotNullOrEmpty()) {
        "$yearsDuration ($monthsDuration)"
    } else {
        yearsDuration
    }
}

private fun isStatusApproved(status: CreditStatus?): Boolean {
    return status?.key == CreditStatus.APPROVED.key
}

private fun getStatusForProgram(program: TicketProgram): CreditStatus {
    // Null or unknown status keys fall back to NOT_SEND, so a program always has a status.
    return CreditStatus.values().find { program.status == it.key }
        ?: CreditStatus.NOT_SEND
}

private fun getStatusForMatrixProgram(statusKey: String?): MatrixDealStatus {
    // Null or unknown keys fall back to NOT_SEND.
    return statusKey?.let { MatrixDealStatus[it] } ?: MatrixDealStatus.NOT_SEND
}

private fun findMaxCreditSum(domclickMatrixMortgage: List<DomclickMatrixProgram>): String? {
    // Values that do not parse as Float are skipped, and an empty or unparsable list gives null.
    // The maximum comes back as Float.toString, for example "3000000.0".
    return domclickMatrixMortgage
        .mapNotNull { it.maxCreditSum?.toFloatOrNull() }
        .maxOrNull()
        ?.toString()
}

internal fun Ticket.toMortgagePreviewUi(
    resourceManager: ResourceManager,
    isCompilations: Boolean,
): MortgageTicketPreviewUi {
    return MortgageTicketPreviewUi(
        id = id,
        fio = client?.fio?.toString()
            ?.takeIf { it.isNotBlank() }
            ?: resourceManager.getString(R.string.tickets_empty_fio),
        creationDate = dateCreated
            ?.let {
                FastDateConverter(resourceManager)
                    .convert(it, DateFormatVariables.DEFAULT)
            }
            .orEmpty(),
        closedDate = status?.getExtendedStatusForClosed(
            isSuccessfullyClosed,
            resourceManager,
        ).orEmpty(),
        tagTicket = when {
            status == Status.OPEN -> {
                TicketStatusTag.Info(status.stringRes)
            }
            status == Status.CLOSED -> {
                // A null or false isSuccessfullyClosed shows the cancelled tag.
                when (isSuccessfullyClosed) {
                    true -> TicketStatusTag.Success(R.string.shared_status_closed_success)
                    else -> TicketStatusTag.Error(R.string.shared_status_closed_cancel)
                }
            }
            else -> null
        },
        state = getCurrentMortgageStage(resourceManager)
            ?.takeIf { it.isNotEmpty() }
            ?.let { resourceManager.getString(R.string.mortgage_state, it) }
            ?: resourceManager.getString(R.string.mortgage_state_is_empty),
        parentTicket = parentId
            ?.takeIf { parentTypeId != null }
            ?.let {
                ParentTicketPreviewUi(
                    id = parentId,
                    parentTicketTypeName = resourceManager.getString(TicketName[parentTypeId!!.toLong()].stringRes)
                )
            },
        isCompilation = isCompilations,
    )
}
