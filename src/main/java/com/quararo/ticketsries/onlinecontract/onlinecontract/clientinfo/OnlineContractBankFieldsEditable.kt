/*
 * Reads the online_contract_bank_fields_editable flag from Firebase Remote Config afresh on every
 * isEditable call.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object OnlineContractBankFieldsEditable {

    fun isEditable() = FirebaseRemoteConfig
        .getInstance()
        .getBoolean("online_contract_bank_fields_editable")
}
