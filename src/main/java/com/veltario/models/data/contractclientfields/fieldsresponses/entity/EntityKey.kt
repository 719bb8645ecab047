/*
 * Keys that say which entity type a raw JSON value holds.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses.entity

enum class EntityKey(val key: String) {
    COMPANY("company.id"),
    BANK("bank.id"),
    NONE("none");

    companion object
}
