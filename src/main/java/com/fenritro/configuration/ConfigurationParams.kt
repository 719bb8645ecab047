/*
 * Parcelable params type exposing a result code, selected ids and an overridable event name.
 */
package com.fenritro.configuration

import android.os.Parcelable

interface ConfigurationParams : Parcelable {
    enum class ReturnType {
        ID, VALUE
    }

    val resultCode: Int

    val selectedIds: List<Long>

    val onQueryChangedEventName: String
        get() = ""
}
