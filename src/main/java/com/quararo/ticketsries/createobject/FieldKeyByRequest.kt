/*
 * Names the request parameters by their string keys.
 */
package com.quararo.ticketsries.createobject

enum class FieldKeyByRequest(val key: String) {
    TYPE("type"),
    ADDRESS_ID("addressId")
}
