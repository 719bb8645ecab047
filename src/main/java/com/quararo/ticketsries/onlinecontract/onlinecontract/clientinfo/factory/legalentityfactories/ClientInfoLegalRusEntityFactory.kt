/*
 * Assembles the form layout for the Rus legal-entity variant of the client info screen. It is an
 * ordered list of screen element keys, paired with a ClientInfoScreenFactory built from the same
 * client data and the keys of fields with errors. Both properties that ScreenFactory declares are
 * computed once, at construction. Only two bank-related keys are optional. They depend on whether
 * the company has a bank object at all, not on the bank's name as in the Kz variant, so a bank
 * with a blank name still shows them. The layout adds Russian registration fields and a region
 * field ahead of the addresses.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.legalentityfactories

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankCheckingAccountKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankRequisitesKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BigSpacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CorrespondentAccountKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CountryCompanyKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.EmailKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GroundsForActionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.ITNKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.KPPKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.OKPOKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.OKVEDKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PSRNKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PositionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RCBICBankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RegionOfLegalAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SPNameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.TotalInformationKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoScreenFactory

/**
 * clientInfo is passed to the element factory and also decides whether the two optional bank keys
 * appear. fieldsWithErrors is only forwarded to the factory.
 */
class ClientInfoLegalRusEntityFactory(
    clientInfo: ClientInfoUi,fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {
    /**
     * The same clientInfo and fieldsWithErrors go to the element factory, so the fields it builds
     * match the data that chose the optional keys below.
     */
    override val factory: ScreenElementFactory = ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
    /**
     * Keys are in display order, and Spacing appears three times, so duplicates are expected and
     * position is what matters. The takeIf calls return null when company or bank is null, because
     * the safe-call chain then yields null and the != null test fails. filterNotNull then removes
     * those entries. BankKey and BankCheckingAccountKey have no condition and always appear.
     * Example: with company present but bank null, CorrespondentAccountKey and RCBICBankKey are
     * dropped, and 28 of the 30 entries remain, with BankCheckingAccountKey right after BankKey. A
     * bank with an empty name keeps all 30.
     */
    override val screenElements: List<ScreenElementKey> = listOf(
        Spacing,
        LegalEntityIndividualKey, //Выбор типа клиента
        CountryCompanyKey, //Выбор страны
        Spacing,
        EmailKey,//Поле email
        Spacing,
        TotalInformationKey, //Поле блок с актуальной информацией
        SPNameKey, //ПОлное наименование ЮЛ
        SurnameKey, //Поле фамилия
        NameKey, //Поле имя
        PatronymicKey, //Поле отчество
        PositionKey, //Поле должность
        ITNKey, //ИНН
        OKPOKey, //ОКПО
        OKVEDKey, //ОКВЭД
        PSRNKey, //ОГРН
        KPPKey, //Поле КПП
        GroundsForActionKey, //Поле основание для действий
        RegionOfLegalAddressKey, //Поле регион
        LegalAddressKey, //Поле Юридический адрес
        LegalAddressPostalCodeKey, //Поле индекс юридического адреса
        MailingAddressKey, //Поле почтовый адрес
        MailingAddressPostalCodeKey, //Поле почтовый индекс
        Spacing,
        BankRequisitesKey, //Поле банковские реквизиты
        BankKey, //Поле банк
        CorrespondentAccountKey.takeIf { clientInfo.company?.bank != null }, // Поле корреспондентский счёт
        RCBICBankKey.takeIf { clientInfo.company?.bank != null }, //Поле РЦБИЦ банка
        BankCheckingAccountKey, //Поле банковский счёт
        BigSpacing
    ).filterNotNull().toMutableList()
}
