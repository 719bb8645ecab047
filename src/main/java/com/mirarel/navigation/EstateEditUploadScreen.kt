/*
 * Opens the upload dialog for an estate item, choosing between two fragment implementations by
 * navigation type and passing the same two values to either one.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.estate.upload.UploadEstateItemFragment
import com.mirarel.featuresold.estate.upload.UploadEstateItemFragment as OldUploadEstateItemFragment

/**
 * Data class equality covers both the arguments object and the flag; unlike
 * EstateEditPhotosScreen, isFromRecommendations has no default and must always be given.
 */
data class EstateEditUploadScreen(
    private val arguments: UploadEstateItemFragment.Arguments,
    private val isFromRecommendations: Boolean
) : DialogScreen() {

    override fun create(): DialogFragment {
        return if (NavigationType.isSpaceCity()) {
            UploadEstateItemFragment.newInstance(
                arguments = arguments,
                isFromRecommendations = isFromRecommendations
            )
        } else {
            OldUploadEstateItemFragment.newInstance(
                arguments = arguments,
                isFromRecommendations = isFromRecommendations
            )
        }
    }
}
