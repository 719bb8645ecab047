/*
 * Action kind with a string key and an optional event name, null by default.
 */
package com.veltario.models.data.screenaction

interface ActionType {
    val key: String
    val eventName: String?
        get() = null
}
