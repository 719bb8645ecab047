/*
 * Supplies the layout for a ticket's additional client details, choosing a key set by the ticket's
 * client type. INDIVIDUAL_ENTITY gets passport and birth keys. LEGAL_ENTITY gets company,
 * registration and tax keys. INDIVIDUAL_ENTREPRENEUR gets certificate and registration keys. The
 * last two types also share an INN key and a bank-details block.
 */
package com.quararo.ticketsries.editold.factory

import com.core.models.mnemonics.ticket.ClientType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.editold.adapter.EditAdditionalInfoKeys
import com.quararo.ticketsries.editold.adapter.EditTicketFactoryParams
import com.quararo.ticketsries.editold.adapter.EditTicketKeys
import com.quararo.ticketsries.editold.adapter.EditTicketScreenFactory

internal class EditAdditionalInfoFactory(params: EditTicketFactoryParams) : ScreenFactory() {

    /**
     * Each flag compares clientType with a different ClientType constant, so at most one flag is
     * true. If clientType matches none of them, every conditional key drops out, and only the
     * leading Spacing and trailing BigSpacing remain.
     */
    private val isIndividualEntity = params.ticketState.clientType == ClientType.INDIVIDUAL_ENTITY

    private val isLegalEntity = params.ticketState.clientType == ClientType.LEGAL_ENTITY

    private val isIndividualEntrepreneur = params.ticketState.clientType == ClientType.INDIVIDUAL_ENTREPRENEUR

    override val factory: ScreenElementFactory = EditTicketScreenFactory(params)

    /**
     * The flags must stay declared above this property. Initializers run in declaration order and
     * the takeIf lambdas run immediately, so flags declared below would still read false here.
     * LegalAddress is listed twice so it sits after OGRN for a legal entity but after INN for an
     * entrepreneur; at most one copy survives. mapNotNull { it } removes the failed entries. For
     * example, a LEGAL_ENTITY ticket keeps Position through OGRN, then INN, KPP, a Spacing and the
     * five bank keys.
     */
    override val screenElements: MutableList<ScreenElementKey> = mutableListOf(
        EditTicketKeys.Spacing,
        EditAdditionalInfoKeys.PassportSeries.takeIf { isIndividualEntity },
        EditAdditionalInfoKeys.PassportNumber.takeIf { isIndividualEntity },
        EditAdditionalInfoKeys.PassportIssuedBy.takeIf { isIndividualEntity },
        EditAdditionalInfoKeys.PassportIssueDate.takeIf { isIndividualEntity },
        EditAdditionalInfoKeys.PassportDepartmentCode.takeIf { isIndividualEntity },
        EditAdditionalInfoKeys.DateOfBirthday.takeIf { isIndividualEntity },
        EditAdditionalInfoKeys.PlaceOfBirthday.takeIf { isIndividualEntity },
        EditAdditionalInfoKeys.Position.takeIf { isLegalEntity },
        EditAdditionalInfoKeys.OrganizationalFormOfCompany.takeIf { isLegalEntity },
        EditAdditionalInfoKeys.OrganizationName.takeIf { isLegalEntity },
        EditAdditionalInfoKeys.FullNameInGenitiveCase.takeIf { isLegalEntity },
        EditAdditionalInfoKeys.LegalAddress.takeIf { isLegalEntity },
        EditAdditionalInfoKeys.OGRN.takeIf { isLegalEntity },
        EditAdditionalInfoKeys.CertificateSeries.takeIf { isIndividualEntrepreneur },
        EditAdditionalInfoKeys.CertificateNumber.takeIf { isIndividualEntrepreneur },
        EditAdditionalInfoKeys.CertificateIssueDate.takeIf { isIndividualEntrepreneur },
        EditAdditionalInfoKeys.OGRNIP.takeIf { isIndividualEntrepreneur },
        EditAdditionalInfoKeys.INN.takeIf { isLegalEntity || isIndividualEntrepreneur },
        EditAdditionalInfoKeys.LegalAddress.takeIf { isIndividualEntrepreneur },
        EditAdditionalInfoKeys.KPP.takeIf { isLegalEntity },
        EditTicketKeys.Spacing.takeIf { isLegalEntity || isIndividualEntrepreneur },
        EditAdditionalInfoKeys.BankDetailsTitle.takeIf { isLegalEntity || isIndividualEntrepreneur },
        EditAdditionalInfoKeys.BankName.takeIf { isLegalEntity || isIndividualEntrepreneur },
        EditAdditionalInfoKeys.CheckingAccount.takeIf { isLegalEntity || isIndividualEntrepreneur },
        EditAdditionalInfoKeys.CorrespondentAccount.takeIf { isLegalEntity || isIndividualEntrepreneur },
        EditAdditionalInfoKeys.BIC.takeIf { isLegalEntity || isIndividualEntrepreneur },
        EditTicketKeys.BigSpacing
    ).mapNotNull { it }.toMutableList()
}
