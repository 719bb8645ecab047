/*
 * Builds the ordered list of screen element keys for a legal-entity client form, and pairs it with
 * a ClientInfoScreenFactory built from the same client data and error-field keys. The
 * ScreenFactory base receives both through overridden properties. The key list is fixed except for
 * two bank keys. Those appear only when the client's bank name passes isNotNullOrBlank, so the
 * form's bank section depends on that single value.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.legalentityfactories

import com.core.stuffs.numbers.isNotNullOrBlank
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoScreenFactory
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankCheckingAccountKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankNameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankRequisitesKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BigSpacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CompanyNameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CorrespondentAccountKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CountryCompanyKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.EmailKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GroundsForActionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.OKPOKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PositionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RCBICBankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.TotalInformationKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.UNPKey

/**
 * Neither constructor argument is stored as a property. Both are read only while the two
 * overridden properties are initialised, so the key list is decided once per instance.
 */
class ClientInfoLegalByEntityFactory(clientInfo: ClientInfoUi,
                                     fieldsWithErrors: List<ScreenElementKey>) : ScreenFactory() {

    /**
     * Gets the same clientInfo and fieldsWithErrors used for the key list below. fieldsWithErrors
     * is passed on unchanged, and nothing here checks that its keys are among screenElements.
     */
    override val factory: ScreenElementFactory = ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
    /**
     * listOfNotNull drops every null, and takeIf yields null when its predicate is false. So
     * CorrespondentAccountKey and RCBICBankKey are kept or dropped together by the same bank-name
     * test, and a null company or bank makes the tested value null through the safe calls.
     * Repeated Spacing entries are kept, since listOfNotNull removes nulls, not duplicates.
     * Example: with a bank name present the list holds 26 keys. Without one it holds 24, and
     * BankNameKey is followed directly by BankCheckingAccountKey. toMutableList gives a new
     * mutable list as the property value.
     */
    override val screenElements = listOfNotNull<ScreenElementKey>(
        Spacing,
        LegalEntityIndividualKey,
        CountryCompanyKey,
        Spacing,
        EmailKey,
        Spacing,
        TotalInformationKey,
        CompanyNameKey,
        SurnameKey,
        NameKey,
        PatronymicKey,
        PositionKey,
        OKPOKey,
        UNPKey,
        GroundsForActionKey,
        LegalAddressKey,
        LegalAddressPostalCodeKey,
        MailingAddressKey,
        MailingAddressPostalCodeKey,
        Spacing,
        BankRequisitesKey,
        BankNameKey,
        CorrespondentAccountKey.takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() },
        RCBICBankKey.takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() },
        BankCheckingAccountKey,
        BigSpacing
    )
        .toMutableList()
}
