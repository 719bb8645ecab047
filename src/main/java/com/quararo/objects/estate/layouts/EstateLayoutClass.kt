/*
 * Parcelable set of three layout classes. Each pairs the key string passed to the repository's
 * getLayouts call with a string resource for its title. The declaration order matches the generic,
 * series, replanning order of getCategoriesCounts.
 */
package com.quararo.objects.estate.layouts

import android.os.Parcelable

import androidx.annotation.StringRes

import com.quararo.objects.R

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class EstateLayoutClass(val key: String, @StringRes val title: Int) : Parcelable {
    @Parcelize
    object Generic : EstateLayoutClass("generic-layouts", R.string.estate_edit_layouts_generic)

    @Parcelize
    object Series : EstateLayoutClass("series-layouts", R.string.estate_edit_layouts_series)

    @Parcelize
    object Replanning : EstateLayoutClass("replanning-layouts", R.string.estate_edit_layouts_redevelopment)
}
