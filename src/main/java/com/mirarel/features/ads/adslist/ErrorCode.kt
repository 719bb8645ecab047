/*
 * Turns an error type into the string form of its code, for use when joining error lists.
 */
package com.mirarel.features.ads.adslist

import com.veltario.models.data.errors.SpaceErrorType

object ErrorCode : (SpaceErrorType) -> CharSequence {
    override fun invoke(it: SpaceErrorType) =
        it.code.toString()
}
