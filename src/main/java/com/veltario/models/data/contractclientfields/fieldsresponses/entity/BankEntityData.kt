/*
 * Lets a raw JSON field value be read as a bank entity once its key matches the bank key.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses.entity

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement

interface BankEntityData : FlexibleField.RawValue {

    val json: JsonElement

    fun isBankEntity(key: String): Boolean = key == EntityKey.BANK.key

    /**
     * A new Gson instance maps json on each call.
     */
    fun getAsBankEntity(): BankEntityResponse = Gson().fromJson(json, BankEntityResponse::class.java)
}
