/*
 * Navigation screen that builds the preview dialog for its link through newInstance.
 */
package com.veltario.coreandroid.previewphoto

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen

class PreviewPhotoScreen(private val link: String) : DialogScreen() {

    override fun create(): DialogFragment {
        return PreviewPhotoFragment.newInstance(link)
    }

}
