/*
 * Sets the element keys for a client identified by a regular passport, with TypePersonKey, a
 * registration block and an optional SP block, and pairs them with a ClientInfoScreenFactory built
 * from the same inputs. Unlike the foreigner variants, the passport section has a division-code
 * key and separate series and number keys, and it has no expiry-date key. The SP keys come after
 * an extra Spacing and are filtered by clientInfo.hasSP and clientInfo.company exactly as in
 * RussianInAnotherCountry. All choices are made once, while screenElements is initialised during
 * construction.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.R
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankCheckingAccountKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BigSpacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CertificateSPIssueDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CertificateSPSeriesNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CertificateSPTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CitizenshipKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CorrespondentAccountKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.EmailKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GenderKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.OKPOKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PSRNSPKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportDataTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportDivisionCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportIssueDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportIssuedByWhomKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportPlaceOfBirthKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportRegistrationAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportRegistrationTypeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportSeriesKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RCBICBankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RegistrationTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SPKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SPNameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.TypePersonKey

/**
 * Constructor parameters are used only during initialisation and are not kept by the class. A
 * factory built before clientInfo changes keeps the key list chosen at that moment.
 */
class UpFromEighteenYearsOldFactory(
    clientInfo: ClientInfoUi,
    fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * The list starts with 24 unconditional keys, up to and including SPKey, and ends with
     * BigSpacing, so it holds at least 25 keys. That minimum applies when hasSP is false, because
     * every conditional entry becomes null and listOfNotNull removes it. With hasSP true and a
     * non-null company whose name and bank are both non-null, all ten SP keys remain, giving 35.
     * Example: hasSP true with company null drops BankKey, CorrespondentAccountKey and
     * RCBICBankKey, since `company?.name` and `company?.bank` are null, leaving 32. BankKey is
     * gated by company.name, while the next two keys are gated by company.bank, so each can appear
     * without the other.
     */
    override val screenElements: MutableList<ScreenElementKey> =
        listOfNotNull(
            Spacing,
            LegalEntityIndividualKey,
            CitizenshipKey,
            TypePersonKey,
            Spacing,
            EmailKey,
            Spacing,
            //РЕКВИЗИТЫ ПАСПОРТА
            PassportDataTitleKey,
            //Пол
            GenderKey,
            //Фамилия
            SurnameKey,
            //Имя
            NameKey,
            //Отчество
            PatronymicKey,
            //Паспорт выдан кем
            PassportIssuedByWhomKey(R.string.shared_issued_by_whom),
            //Паспорт дата выдачи
            PassportIssueDateKey,
            //Паспорт код подразделения
            PassportDivisionCodeKey,
            //Паспорт серия
            PassportSeriesKey,
            //Паспорт номер
            PassportNumberKey,
            //Дата рождения
            BirthDateKey,
            //Паспорт место рождения
            PassportPlaceOfBirthKey,
            //Адрес регистрации указывается Покупателем самостоятельно
            RegistrationTitleKey,
            //Вид прописки
            PassportRegistrationTypeKey,
            //Адрес (место жительства)
            PassportRegistrationAddressKey,
            Spacing,
            //Блок юрлица
            SPKey,
            //Статус ЮЛ
            if (clientInfo.hasSP) SPNameKey else null,
            //Банк
            if (clientInfo.hasSP && (clientInfo.company?.name != null)) BankKey else null ,
            //Корр счет банка
            if (clientInfo.hasSP && (clientInfo.company?.bank != null)) CorrespondentAccountKey else null,
            //БИК
            if (clientInfo.hasSP && (clientInfo.company?.bank != null)) RCBICBankKey else null,
            //РСЧ
            if (clientInfo.hasSP) BankCheckingAccountKey else null,
            //ОГРН ИП
            if (clientInfo.hasSP) PSRNSPKey else null,
            //ОКПО
            if (clientInfo.hasSP) OKPOKey else null,
            //Свидетельство о государственной регистрации юридического лица
            if (clientInfo.hasSP) CertificateSPTitleKey else null,
            //Свидетельство серия и номер
            if (clientInfo.hasSP) CertificateSPSeriesNumberKey else null,
            //Свидетельство дата выдачи
            if (clientInfo.hasSP) CertificateSPIssueDateKey else null,
            BigSpacing,
        ).toMutableList()

    /**
     * The same clientInfo and fieldsWithErrors are handed to ClientInfoScreenFactory. Nothing in
     * this class reads the error list.
     */
    override val factory: ScreenElementFactory =
        ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
}
