/*
 * Turns an error type into readable text by resolving its messageRes through the presenter's
 * ResourceManager.
 */
package com.mirarel.features.ads.adslist

import com.veltario.models.data.errors.SpaceErrorType

class ErrorName(
    val presenter: AdsListPresenter
) : (SpaceErrorType) -> CharSequence {
    override fun invoke(it: SpaceErrorType) =
        presenter.resourceManager.getString(it.messageRes)
}
