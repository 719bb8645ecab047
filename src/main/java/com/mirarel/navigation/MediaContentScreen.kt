/*
 * Opens the media content fragment for a new complex, using the features class when
 * NavigationType.isSpaceCity() is true and the featuresold class otherwise.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.mediacontent.MediaContentFragment
import com.mirarel.featuresold.mediacontent.MediaContentFragment as MediaContentFragmentOld

/**
 * As a data class, screens with the same newComplexId are equal.
 */
data class MediaContentScreen(private val newComplexId: Long) : FragmentScreen() {

    override fun create(): Fragment =
        if(NavigationType.isSpaceCity())
            MediaContentFragment.newInstance(newComplexId)
        else
            MediaContentFragmentOld.newInstance(newComplexId)

}
