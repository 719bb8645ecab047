/*
 * Sets the element keys for a client with a Russian abroad passport, followed by an optional SP
 * block, and pairs them with a ClientInfoScreenFactory built from the same inputs. The passport
 * part matches ForeignerFactory except that it has no personal-code key. SPKey is always present.
 * The ten keys after it depend on clientInfo.hasSP, and two of them also depend on
 * clientInfo.company.bank. The conditions are evaluated once, when the val is initialised during
 * construction, so a later change to clientInfo does not alter this instance's list.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportAddressOfLivingKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportAuthorityKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportDateOfExpiryKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportDateOfIssueKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportPlaceOfBirthKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportSeriesNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportTitleKey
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
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RCBICBankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SPKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SPNameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey

/**
 * The parameters are not properties. Both are read only by the initialisers below during
 * construction, in the order the vals are declared.
 */
class RussianInAnotherCountry(
    clientInfo: ClientInfoUi,
    fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * Each conditional entry yields either a key or null, and listOfNotNull then drops the nulls,
     * so the keys that remain keep their written order. The base of 19 keys plus BigSpacing gives
     * 20 keys when hasSP is false. When hasSP is true and company.name and company.bank are both
     * non-null, all ten SP keys are added, giving 30. If company is null, the safe calls
     * `company?.name` and `company?.bank` return null, so BankKey, CorrespondentAccountKey and
     * RCBICBankKey are dropped while the other SP keys stay. Example: hasSP true, name set, bank
     * null gives 28 keys.
     */
    override val screenElements: MutableList<ScreenElementKey> =
        listOfNotNull(
            Spacing,
            LegalEntityIndividualKey,
            CitizenshipKey,
            Spacing,
            EmailKey,
            Spacing,
            //РЕКВИЗИТЫ ЗАГРАНИЧНОГО ПАСПОРТА РОССИЙСКОГО ГРАЖДАНИНА
            AbroadPassportTitleKey,
            //Пол
            GenderKey,
            //Фамилия
            SurnameKey,
            //Имя
            NameKey,
            //Отчество
            PatronymicKey,
            //Паспорт выдан кем
            AbroadPassportAuthorityKey,
            //Паспорт дата выдачи
            AbroadPassportDateOfIssueKey,
            //Паспорт дата окончания срока действия
            AbroadPassportDateOfExpiryKey,
            //Номер паспорта Покупателя
            AbroadPassportSeriesNumberKey,
            //Дата рождения
            BirthDateKey,
            //Место рождения
            AbroadPassportPlaceOfBirthKey,
            //Место жительства (адрес регистрации в стране гражданства)
            AbroadPassportAddressOfLivingKey,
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
     * clientInfo is passed on as the same reference used to choose the keys above, so
     * ClientInfoScreenFactory sees the data those choices were made from. fieldsWithErrors is not
     * read in this class.
     */
    override val factory: ScreenElementFactory =
        ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
}
