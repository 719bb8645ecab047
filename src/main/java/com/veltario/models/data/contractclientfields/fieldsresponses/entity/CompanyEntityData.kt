/*
 * Lets a raw JSON field value be read as a company entity: match the key against the company key,
 * then decode json with Gson.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses.entity

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement

interface CompanyEntityData : FlexibleField.RawValue {

    val json: JsonElement

    fun isCompanyEntity(key: String): Boolean = key == EntityKey.COMPANY.key

    /**
     * Parses afresh on every call, and the result is not cached.
     */
    fun getAsCompanyEntity(): CompanyEntityResponse = Gson().fromJson(json, CompanyEntityResponse::class.java)
}
