/*
 * Sealed entity variants, company and bank, whose properties are all nullable.
 */
package com.veltario.models.data.contractclientfields.fieldsdomains.entity

sealed class FieldEntity {

    data class CompanyEntity(val inn: String?, val legalAddressText: String?) : FieldEntity()

    data class BankEntity(val bik: String?) : FieldEntity()

}
