/*
 * Opens the photo slider dialog for editing estate photos, choosing the fragment by navigation
 * type when create() runs.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.featuresold.estate.photoviewer.EstateEditPhotoSliderFragment as OldEstateEditPhotoSliderFragment

class EstateEditPhotoSliderScreen(
    private val data: EstateEditPhotoSliderFragment.Arguments
) : DialogScreen() {

    override fun create(): DialogFragment {
        return if (NavigationType.isSpaceCity()) {
            EstateEditPhotoSliderFragment.newInstance(arguments = data)
        } else {
            // OldEstateEditPhotoSliderFragment takes the same
            // EstateEditPhotoSliderFragment.Arguments value, so both fragments depend on that one
            // argument type.
            OldEstateEditPhotoSliderFragment.newInstance(arguments = data)
        }
    }
}
