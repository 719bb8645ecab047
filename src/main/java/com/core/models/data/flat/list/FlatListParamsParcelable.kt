/*
 * Closed set of parcelable flat list parameters, each with a name and a filter flag.
 */
package com.core.models.data.flat.list

import android.os.Parcelable

sealed class FlatListParamsParcelable : Parcelable {
    abstract val newComplexName: String
    abstract val isSearchByFilter: Boolean
}
