/*
 * Opens the sharing screen as a full screen for a list of file URIs, using the features fragment
 * in city space and the featuresold one otherwise.
 */
package com.mirarel.navigation

import android.net.Uri

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentFullScreen
import com.mirarel.features.share.SharingFragment

class SharingScreen(private val files: List<Uri>) : FragmentFullScreen() {

    override fun create(): Fragment {
        return if (NavigationType.isSpaceCity()) {
            SharingFragment.newInstance(files = files)
        } else {
            com.mirarel.featuresold.share.SharingFragment.newInstance(files = files)
        }
    }
}
