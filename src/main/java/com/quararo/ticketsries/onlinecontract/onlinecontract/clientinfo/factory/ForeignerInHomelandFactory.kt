/*
 * Sets the element keys for a foreign citizen who fills in regular passport details, and pairs
 * them with a ClientInfoScreenFactory built from the same client data and error list. The layout
 * follows ForeignerFactory up to the personal data. It swaps the abroad-passport keys for passport
 * keys and ends with a registration block: a title key, the registration type and the address.
 * None of the 22 entries depends on clientInfo, so the list is identical for every instance. The
 * issuing-authority key is the only entry built with an argument, a string resource.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.R
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientInfoUi
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BigSpacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CitizenshipKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.EmailKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GenderKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportDataTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportDateOfExpiryKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportIssueDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportIssuedByWhomKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportPersonalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportPlaceOfBirthKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportRegistrationAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportRegistrationTypeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PassportSeriesNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RegistrationTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey

/**
 * clientInfo and fieldsWithErrors are constructor parameters only. They are consumed during
 * construction by the initialisers below and are not stored by this class.
 */
class ForeignerInHomelandFactory(
    clientInfo: ClientInfoUi,
    fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * PassportIssuedByWhomKey is called with a resource id rather than used as a ready object, so
     * each factory instance creates its own key value. The resource passed here,
     * shared_issuing_authority, differs from the shared_issued_by_whom that
     * UpFromEighteenYearsOldFactory passes for the same key. Unlike that factory, this list has
     * one combined series-and-number key, no division-code key and no TypePersonKey. It also has
     * an expiry-date key and a personal-code key. With no null entries, listOfNotNull keeps all 22
     * keys. toMutableList gives the instance a separate mutable list.
     */
    override val screenElements: MutableList<ScreenElementKey> =
        listOfNotNull(
            Spacing,
            LegalEntityIndividualKey,
            CitizenshipKey,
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
            //Отчество (при наличии)
            PatronymicKey,
            //Кем выдан
            PassportIssuedByWhomKey(R.string.shared_issuing_authority),
            //Дата выдачи
            PassportIssueDateKey,
            //Дата окончания срока действия
            PassportDateOfExpiryKey,
            //Серия и номер
            PassportSeriesNumberKey,
            //ИИН
            PassportPersonalCodeKey,
            //Дата рождения
            BirthDateKey,
            //Место рождения
            PassportPlaceOfBirthKey,
            //Адрес регистрации указывается Покупателем самостоятельно
            RegistrationTitleKey,
            //Вид прописки
            PassportRegistrationTypeKey,
            //Адрес (место жительства)
            PassportRegistrationAddressKey,
            BigSpacing,
        ).toMutableList()

    /**
     * The same clientInfo and fieldsWithErrors received by this class go straight to
     * ClientInfoScreenFactory. This class does nothing else with the error list.
     */
    override val factory: ScreenElementFactory =
        ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
}
