/*
 * Sets the element keys for a client identified by a birth certificate, and pairs them with a
 * ClientInfoScreenFactory built from the same client data and error list. After the shared header,
 * which includes TypePersonKey, and the personal-data keys, it lists birth-certificate keys:
 * issuer, issue date, series, number and record number. The birth date and place of birth follow,
 * then a registration block that uses birth-certificate-specific type and address keys. No entry
 * depends on clientInfo, so every instance holds the same 23 keys, and there is no SP block.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BigSpacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateIssueDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateIssuedByWhomKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificatePlaceOfBirthKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateRecordNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateRegistrationAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateRegistrationTypeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateSeriesKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthCertificateTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CitizenshipKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.EmailKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GenderKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RegistrationTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.TypePersonKey

/**
 * Both parameters exist only for the initialisers below. The class keeps neither of them.
 */
class UpToFourteenYearsOldFactory(
    clientInfo: ClientInfoUi,
    fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * All 23 entries are non-null, so listOfNotNull drops nothing and the written order is kept
     * exactly. Spacing appears three times before the birth-certificate title, so the list must
     * accept repeated keys. The registration block reuses RegistrationTitleKey from the passport
     * factories but pairs it with BirthCertificateRegistrationTypeKey and
     * BirthCertificateRegistrationAddressKey, not the passport registration keys. toMutableList
     * gives each instance its own list to modify.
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
            //РЕКВИЗИТЫ СВИДЕТЕЛЬСТВА О РОЖДЕНИИ
            BirthCertificateTitleKey,
            //Пол
            GenderKey,
            //Фамилия
            SurnameKey,
            //Имя
            NameKey,
            //Отчество
            PatronymicKey,
            //Свидетельство о рождении выдано кем
            BirthCertificateIssuedByWhomKey,
            //Свидетельство о рождении дата выдачи
            BirthCertificateIssueDateKey,
            //Свидетельство о рождении серия
            BirthCertificateSeriesKey,
            //Свидетельство о рождении номер
            BirthCertificateNumberKey,
            //Свидетельство о рождении номер записи акта о рождении
            BirthCertificateRecordNumberKey,
            //Дата рождения
            BirthDateKey,
            //Свидетельство о рождении место рождения
            BirthCertificatePlaceOfBirthKey,
            //Адрес регистрации указывается Покупателем самостоятельно
            RegistrationTitleKey,
            //Вид прописки
            BirthCertificateRegistrationTypeKey,
            //Адрес (место жительства)
            BirthCertificateRegistrationAddressKey,
            BigSpacing,
        ).toMutableList()

    /**
     * clientInfo and fieldsWithErrors pass unchanged to ClientInfoScreenFactory. This is the only
     * place either value is used, because the key list above does not depend on them.
     */
    override val factory: ScreenElementFactory =
        ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
}
