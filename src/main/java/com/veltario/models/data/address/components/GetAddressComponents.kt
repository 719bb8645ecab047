package com.veltario.models.data.address.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * offices is always sent. Each other list is optional, and a null list gives a null filter.
 */
@Parcelize
data class GetAddressComponents(
    val offices: List<Long>,
    val localities: List<Long>? = null,
    val directions: List<Long>? = null,
    val districts: List<Long>? = null,
    val microdistricts: List<Long>? = null,
    val landmarks: List<Long>? = null,
    val quarters: List<Long>? = null,
    val complexes: List<Long>? = null
) : Parcelable
