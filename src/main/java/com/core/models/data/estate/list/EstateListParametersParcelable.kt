/*
 * Common base for parcelable list parameters that give a button type and a search id that may be
 * null.
 */
package com.core.models.data.estate.list

import android.os.Parcelable

import com.core.models.data.objectssearch.EstateSearchButtonType

abstract class EstateListParametersParcelable : Parcelable {
    abstract val buttonType: EstateSearchButtonType
    abstract val searchId: Long?
}
