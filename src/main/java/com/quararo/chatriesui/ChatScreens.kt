/*
 * Groups dialog screens that the navigation layer builds as DialogFragments. Each screen holds its
 * arguments and returns a new fragment from create(). The photo slider passes URLs, start index,
 * flags, comments and analytics events. The document screen passes one DocumentUi.
 */
package com.quararo.chatriesui

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.documentdetail.viewer.DocumentDetailFragment
import com.veltario.coreandroid.photoslider.PhotoSliderArgumentEvents
import com.veltario.coreandroid.photoslider.PhotoSliderFragment

class ChatScreens {

    /**
     * By default the slider opens at the first photo, is zoomable and downloadable, and shows no
     * comments.
     */
    class PhotoSliderScreen(
        private val photosUrls: List<String>,
        private val selectedPosition: Int = 0,
        private val zoomable: Boolean = true,
        private val isDownloadable: Boolean = true,
        private val photosComments: List<String> = emptyList(),
        private val analyticEvents: PhotoSliderArgumentEvents = PhotoSliderArgumentEvents(),
    ) : DialogScreen() {

        override fun create(): DialogFragment {
            // The first four arguments are positional, so their order must match
            // PhotoSliderFragment.Arguments; the last two are passed by name.
            return PhotoSliderFragment.newInstance(
                PhotoSliderFragment.Arguments(
                    photosUrls,
                    selectedPosition,
                    zoomable,
                    isDownloadable,
                    photosComments = photosComments,
                    analyticEvents = analyticEvents,
                )
            )
        }
    }

    class DocumentDetailScreen(
        private val document: DocumentUi,
    ) : DialogScreen() {

        override fun create(): DialogFragment = DocumentDetailFragment.newInstance(document)
    }
}
