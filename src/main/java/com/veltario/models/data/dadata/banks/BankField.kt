/*
 * Bank field names as they are written into a search request's options.
 */
package com.veltario.models.data.dadata.banks

enum class BankField(val fieldName: String) {
    NAME("name"),
    INN("inn"),
    BIK("bik"),
    CORRESPONDENT_ACCOUNT("correspondentAccount")
}
