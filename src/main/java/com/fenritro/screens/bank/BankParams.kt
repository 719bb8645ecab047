/*
 * Parcelable arguments for the single-choice bank screen; cityId scopes the bank list, and the
 * query event name may be omitted.
 */
package com.fenritro.screens.bank

import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class BankParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String = ""
) : ConfigurationParams, Parcelable
