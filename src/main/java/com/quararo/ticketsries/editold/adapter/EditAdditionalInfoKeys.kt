/*
 * Defines a closed set of singleton keys that implement ScreenElementKey and name the extra fields
 * of the ticket edit form, grouped as passport, client, organization, bank and state-registration
 * data. Since each key is an object, it exists only once. Any two references to the same field are
 * therefore equal and can be found in a list of ScreenElementKey.
 */
package com.quararo.ticketsries.editold.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Список дополнительных полей формы редактирования заявки
 *
 */
sealed class EditAdditionalInfoKeys : ScreenElementKey {

    //данные паспорта
    object PassportSeries : EditAdditionalInfoKeys()
    object PassportNumber : EditAdditionalInfoKeys()
    object PassportIssuedBy : EditAdditionalInfoKeys()
    object PassportIssueDate : EditAdditionalInfoKeys()
    object PassportDepartmentCode : EditAdditionalInfoKeys()

    //данные клиента
    object DateOfBirthday : EditAdditionalInfoKeys()
    object PlaceOfBirthday : EditAdditionalInfoKeys()
    object Position : EditAdditionalInfoKeys()

    //данные организации
    object OrganizationalFormOfCompany : EditAdditionalInfoKeys()
    object OrganizationName : EditAdditionalInfoKeys()
    object FullNameInGenitiveCase : EditAdditionalInfoKeys()
    object LegalAddress : EditAdditionalInfoKeys()
    /**
     * OGRN stays in the organization group, while OGRNIP sits with the certificate keys; as
     * separate objects, neither one ever equals the other.
     */
    object OGRN : EditAdditionalInfoKeys()
    object INN : EditAdditionalInfoKeys()
    object KPP : EditAdditionalInfoKeys()

    //банковские данные
    object BankDetailsTitle : EditAdditionalInfoKeys()
    object BankName : EditAdditionalInfoKeys()
    object CheckingAccount : EditAdditionalInfoKeys()
    object CorrespondentAccount : EditAdditionalInfoKeys()
    object BIC : EditAdditionalInfoKeys()

    //данные о государственной регистрации
    object CertificateSeries : EditAdditionalInfoKeys()
    object CertificateNumber : EditAdditionalInfoKeys()
    object CertificateIssueDate : EditAdditionalInfoKeys()
    object OGRNIP : EditAdditionalInfoKeys()

}
