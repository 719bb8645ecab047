/*
 * Maps each client-info form field to the screen element key that tags its UI element and its
 * value. Every key is a dotted string path that starts with a client, company or bank prefix.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey

enum class FieldKey(val key: ScreenElementKey) {
    IS_LEGAL_ENTITY(StringScreenElementKey("client.isLegalEntity")),
    CITIZENSHIP(StringScreenElementKey("client.citizenship")),
    COMPANY_COUNTRY(StringScreenElementKey("company.countryId")),
    COMPANY_ID(StringScreenElementKey("company.id")),
    COMPANY_NAME(StringScreenElementKey("company.name")),
    COMPANY_INN(StringScreenElementKey("company.legalData.inn")),
    COMPANY_OKPO(StringScreenElementKey("company.legalData.okpo")),
    COMPANY_OKVED(StringScreenElementKey("company.legalData.okved")),
    COMPANY_OGRN(StringScreenElementKey("company.legalData.ogrn")),
    COMPANY_KPP(StringScreenElementKey("company.legalData.kpp")),
    COMPANY_LEGAL_ADDRESS(StringScreenElementKey("company.legalData.legalAddressText")),
    COMPANY_LEGAL_ADDRESS_POSTAL_CODE(StringScreenElementKey("company.legalData.legalAddressPostalCode")),
    BANK_ID(StringScreenElementKey("bank.id")),
    BANK_NAME(StringScreenElementKey("bank.name")),
    BANK_CORRESPONDENT_ACCOUNT(StringScreenElementKey("bank.correspondentAccount")),
    BANK_BIK(StringScreenElementKey("bank.bik")),
    EMAIL(StringScreenElementKey("client.email")),
    FIRST_NAME(StringScreenElementKey("client.firstName")),
    LEGAL_ADDRESS_REGION_ID(StringScreenElementKey("company.legalData.legalAddressRegionId"));

    /**
     * The safe cast gives the raw string for a StringScreenElementKey and null for any other key
     * type. Every constant above passes a StringScreenElementKey, so the result is non-null for
     * each of them; for example, EMAIL gives "client.email".
     */
    val keyValue = (key as? StringScreenElementKey)?.value
}
