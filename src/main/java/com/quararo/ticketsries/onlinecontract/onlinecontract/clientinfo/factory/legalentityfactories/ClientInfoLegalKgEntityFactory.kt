/*
 * Builds the ordered list of screen element keys for a legal-entity client form, and pairs it with
 * a ClientInfoScreenFactory built from the same client data and error-field keys. The layout
 * matches the sibling legal-entity factory, except that it lists ITNKey, GKEDKey and
 * RegistrationNumberKey in place of UNPKey. It also gates three bank keys rather than two on the
 * client's bank name. The ScreenFactory base receives both the element factory and the keys
 * through overridden properties.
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
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GKEDKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GroundsForActionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.ITNKey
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
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RegNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RegistrationNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.TotalInformationKey

/**
 * Neither argument is kept as a property, and both are read only during initialisation. The key
 * list is therefore fixed per instance, and a new instance is needed to reflect a changed bank
 * name.
 */
class ClientInfoLegalKgEntityFactory(clientInfo: ClientInfoUi,
                                     fieldsWithErrors: List<ScreenElementKey>) : ScreenFactory() {
    /**
     * Shares its inputs with the key list below. fieldsWithErrors goes to ClientInfoScreenFactory
     * as given, and nothing here checks that its keys are among screenElements.
     */
    override val factory: ScreenElementFactory = ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
    /**
     * Each takeIf returns its key when the bank-name test passes and null otherwise, and
     * listOfNotNull then removes the nulls. So CorrespondentAccountKey, RegNumberKey and
     * RCBICBankKey appear or vanish as a group, and the safe calls turn a missing company or bank
     * into a null value for that test. RegNumberKey is a separate key from RegistrationNumberKey,
     * which appears earlier and is always present. Example: with a bank name the list has 29 keys,
     * and without one it has 26. Duplicate Spacing entries remain, and toMutableList hands the
     * base a new mutable list.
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
        ITNKey,
        OKPOKey,
        GKEDKey,
        RegistrationNumberKey,
        GroundsForActionKey,
        LegalAddressKey,
        LegalAddressPostalCodeKey,
        MailingAddressKey,
        MailingAddressPostalCodeKey,
        Spacing,
        BankRequisitesKey,
        BankNameKey,
        CorrespondentAccountKey.takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() },
        RegNumberKey.takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() },
        RCBICBankKey.takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() },
        BankCheckingAccountKey,
        BigSpacing
    )
        .toMutableList()
}
