/*
 * Parcelable arguments for the multi-select bank screen; unlike BankParams, the query event name
 * has no default and must be passed.
 */
package com.fenritro.screens.bank

import android.os.Parcelable
import com.fenritro.configuration.ConfigurationParams
import kotlinx.parcelize.Parcelize

@Parcelize
class BanksParams(
    val cityId: Long,
    override val selectedIds: List<Long>,
    override val resultCode: Int,
    override val onQueryChangedEventName: String
) : ConfigurationParams, Parcelable
