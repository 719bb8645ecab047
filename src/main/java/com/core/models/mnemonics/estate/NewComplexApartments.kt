/*
 * Names the two dwelling kinds a new complex can offer, and folds a chosen set of them into one
 * nullable flag for a request.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class NewComplexApartments(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    APARTMENTS("apartments", R.string.estate_type_apartment),
    FLATS("flats", R.string.estate_type_flat);

    companion object
}

/**
 * Returns true when APARTMENTS is chosen alone and false when FLATS is chosen alone. It returns
 * null when the list is null, empty or holds both, so [FLATS, APARTMENTS] gives null.
 */
fun List<NewComplexApartments>?.toRequest(): Boolean? {
    return when {
        this?.contains(NewComplexApartments.APARTMENTS) == true && this.contains(NewComplexApartments.FLATS) != true -> {
            true
        }
        this?.contains(NewComplexApartments.FLATS) == true && this.contains(NewComplexApartments.APARTMENTS) != true -> {
            false
        }
        else -> {
            null
        }
    }
}
