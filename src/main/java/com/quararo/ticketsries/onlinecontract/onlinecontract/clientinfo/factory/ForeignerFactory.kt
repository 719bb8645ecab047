/*
 * Sets, for a client identified by an abroad passport, the fixed sequence of element keys this
 * ScreenFactory exposes, and pairs it with a ClientInfoScreenFactory built from the same client
 * data and error list. No entry depends on the client data, so every instance yields the same 20
 * keys. The order is contact keys, then a title key and 12 abroad-passport and personal-data keys,
 * closed by BigSpacing. The constructor arguments are read only while the two overridden vals are
 * initialised, in declaration order, during construction.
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
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportPersonalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportPlaceOfBirthKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportSeriesNumberKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.AbroadPassportTitleKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BigSpacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.BirthDateKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.CitizenshipKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.EmailKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.GenderKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey

/**
 * Both constructor parameters are plain parameters, not properties. Nothing after construction can
 * reach clientInfo or fieldsWithErrors through this class; only the two initialisers below read
 * them.
 */
class ForeignerFactory(
    clientInfo: ClientInfoUi,
    fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * The keys stay in the order written here, and Spacing appears three times, so the list must
     * accept repeated keys. No entry can be null, so listOfNotNull drops nothing. toMutableList
     * gives each instance its own mutable list, so editing one factory's list leaves other
     * instances untouched. To add a key that shows only in some cases, add an `if (...) key else
     * null` entry, as the factories with an SP block do.
     */
    override val screenElements: MutableList<ScreenElementKey> =
        listOfNotNull(
            Spacing,
            LegalEntityIndividualKey,
            CitizenshipKey,
            Spacing,
            EmailKey,
            Spacing,
            //РЕКВИЗИТЫ ЗАГРАНИЧНОГО ПАСПОРТА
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
            //Паспорт серия и номер
            AbroadPassportSeriesNumberKey,
            //ИНН
            AbroadPassportPersonalCodeKey,
            //Дата рождения
            BirthDateKey,
            //Паспорт место рождения
            AbroadPassportPlaceOfBirthKey,
            //Место жительства
            AbroadPassportAddressOfLivingKey,
            BigSpacing,
        ).toMutableList()

    /**
     * This class never reads fieldsWithErrors itself. The list goes, unchanged and together with
     * clientInfo, only into ClientInfoScreenFactory, so whatever is done with the error list
     * happens there.
     */
    override val factory: ScreenElementFactory =
        ClientInfoScreenFactory(clientInfo, fieldsWithErrors)
}
