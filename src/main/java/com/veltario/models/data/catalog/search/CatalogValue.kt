/*
 * Parcelable id and title pair, so values can travel in Bundles and Intents.
 */
package com.veltario.models.data.catalog.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CatalogValue(
    val id: Long,
    val title: String
): Parcelable
