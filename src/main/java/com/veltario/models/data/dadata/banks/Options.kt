/*
 * Bank search options whose default field list is name, inn, bik and correspondentAccount, taken
 * from BankField.
 */
package com.veltario.models.data.dadata.banks

import com.google.gson.annotations.SerializedName

class Options(
    @SerializedName("fields")
    private val fields: List<String> = listOf(
        BankField.NAME,
        BankField.INN,
        BankField.BIK,
        BankField.CORRESPONDENT_ACCOUNT
    ).map { it.fieldName }
)
