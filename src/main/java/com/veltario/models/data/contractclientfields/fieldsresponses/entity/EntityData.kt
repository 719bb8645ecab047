/*
 * One wrapper for raw JSON that serves both the bank and company views.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses.entity

import com.google.gson.JsonElement

/**
 * The single json property satisfies the json of both interfaces.
 */
data class EntityData(override val json: JsonElement) : BankEntityData, CompanyEntityData
