/*
 * Builds the ordered list of screen element keys for the legal entity client info screen and pairs
 * it with a ClientInfoScreenFactory built from the same inputs. The key list is computed once, at
 * construction, from clientInfo. Three bank keys are dropped when the bank name check fails.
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
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.ITNKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.LegalEntityIndividualKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MFOKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.MailingAddressPostalCodeKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.NameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.OKEDKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PatronymicKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.PositionKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.RCBICBankKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.Spacing
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.SurnameKey
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.factory.ClientInfoKeys.TotalInformationKey

/**
 * The constructor parameters are not stored as properties; only the two property initializers
 * below read them.
 */
class ClientInfoLegalUzEntityFactory(
    clientInfo: ClientInfoUi,
    fieldsWithErrors: List<ScreenElementKey>
) : ScreenFactory() {

    /**
     * The list is evaluated once, when the object is built, so later changes to clientInfo do not
     * add or remove keys. takeIf yields null when its check fails, and filterNotNull removes that
     * slot while keeping the order of the others. The repeated Spacing entries stay as separate
     * items. The result is copied into a new MutableList, so the property can be changed without
     * touching the source list.
     */
    override val screenElements: MutableList<ScreenElementKey> = mutableListOf(
        Spacing,

        // individual or legal entity
        LegalEntityIndividualKey,

        // country or company
        CountryCompanyKey,

        // mail
        Spacing,
        EmailKey,
        Spacing,

        // общие сведения
        TotalInformationKey,
        CompanyNameKey, // Наименование компании
        SurnameKey, // Фамилия руководителя компании
        NameKey, // Имя руководителя компании
        PatronymicKey, // Отчество руководителя компании
        PositionKey, // Должность руководителя компании


        ITNKey, // ИНН
        OKEDKey, // ОКЭД
        GroundsForActionKey, // Основание для действия


        LegalAddressKey, // Юридический адрес
        LegalAddressPostalCodeKey, // Юридический индекс
        MailingAddressKey, // Почтовый адрес
        MailingAddressPostalCodeKey, // Почтовый индекс


        Spacing,
        BankRequisitesKey, // Реквизиты банка
        BankNameKey, // Название
        CorrespondentAccountKey.takeIf {
            // The safe calls hand null to the check when company or bank is missing, instead of
            // throwing.
            clientInfo.company?.bank?.name.isNotNullOrBlank()
        },
        RCBICBankKey.takeIf {
            // Same condition as the correspondent account key, evaluated again on the same bank
            // name, so the three optional keys appear or vanish together.
            clientInfo.company?.bank?.name.isNotNullOrBlank()
        },
        MFOKey.takeIf {
            // Last of the three conditional keys; BankNameKey above and BankCheckingAccountKey
            // below are always included whatever the bank name is.
            clientInfo.company?.bank?.name.isNotNullOrBlank()
        },
        BankCheckingAccountKey,
        BigSpacing

    ).filterNotNull().toMutableList()

    /**
     * The element factory receives the same clientInfo and fieldsWithErrors objects used to build
     * the key list.
     */
    override val factory: ScreenElementFactory =
        ClientInfoScreenFactory(clientInfo, fieldsWithErrors)

}
