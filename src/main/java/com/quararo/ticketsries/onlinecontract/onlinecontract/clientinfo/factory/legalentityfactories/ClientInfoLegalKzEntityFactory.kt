/*
 * Assembles the form layout for the Kz legal-entity variant of the client info screen. It is an
 * ordered list of screen element keys, paired with a ClientInfoScreenFactory that is built from
 * the same client data and the keys of fields with errors. The class only fills the two properties
 * ScreenFactory declares, and both are computed once, when the object is constructed. Most keys
 * are fixed. Three bank-related keys appear only when the company's bank name passes
 * isNotNullOrBlank, so the list reflects clientInfo as it was at construction.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.legalentityfactories

import com.core.stuffs.numbers.isNotNullOrBlank
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankNameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankRequisitesKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BigSpacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CompanyNameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CorrespondentAccountKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CountryCompanyKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.EmailKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GroundsForActionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.IIKKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.IINKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.KBEKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.KNPKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PositionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RCBICBankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.TotalInformationKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.UGNSKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoScreenFactory

/**
 * clientInfo serves two purposes here: it is handed to the element factory and it drives which
 * optional keys enter the list. fieldsWithErrors is only forwarded to the factory.
 */
class ClientInfoLegalKzEntityFactory(
    clientInfo: ClientInfoUi,
    fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * Both constructor arguments go through unchanged, so the factory that renders each key sees
     * the same client data that chose the optional keys below.
     */
    override val factory: ScreenElementFactory = ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
    /**
     * Keys are in display order, and Spacing appears four times, so order rather than uniqueness
     * defines the layout. Each optional entry is written as key.takeIf { ... }, which yields null
     * when its condition is false, and filterNotNull at the end removes those nulls so no gap is
     * left. The bank-name condition is repeated for three keys, so changing when they show means
     * editing all three. UGNSKey, KBEKey and IIKKey carry no condition and always appear. Example:
     * with a bank whose name is blank, CorrespondentAccountKey, RCBICBankKey and KNPKey are
     * dropped, and 25 of the 28 entries remain, with IIKKey coming right after BankNameKey.
     */
    override val screenElements: List<ScreenElementKey> = listOf(
        Spacing,
        LegalEntityIndividualKey, //Выбор типа клиента
        CountryCompanyKey, //Выбор страны
        Spacing,
        EmailKey,//Поле email
        Spacing,
        TotalInformationKey, //Поле блок с актуальной информацией
        CompanyNameKey, //Поле название компании
        SurnameKey, //Поле фамилия
        NameKey, //Поле имя
        PatronymicKey, //Поле отчество
        PositionKey, //Поле должность
        IINKey, //Поле ИИН
        UGNSKey,
        KBEKey,
        GroundsForActionKey, //Поле основание для действий
        LegalAddressKey, //Поле юридический адрес
        LegalAddressPostalCodeKey, //Поле индекс юридического адреса
        MailingAddressKey, //Поле почтовый адрес
        MailingAddressPostalCodeKey, //Поле почтовый индекс
        Spacing,
        BankRequisitesKey, //Поле банковские реквизиты
        BankNameKey, //Поле название банка
        CorrespondentAccountKey
            .takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() }, // Поле корреспондентский счёт
        RCBICBankKey
            .takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() }, //Поле РЦБИЦ банка
        IIKKey //Поле ИИК
        ,
        KNPKey
            .takeIf { clientInfo.company?.bank?.name.isNotNullOrBlank() }, //Поле КНП
        BigSpacing
    ).filterNotNull().toMutableList()

}
