/*
 * Moxy view contract for the sharing screen. Both calls are queued and replayed by
 * SharingView$$State, so implementations can receive the same arguments again on reattach.
 */
package com.mirarel.featuresold.share

import com.arellomobile.mvp.MvpView
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.mirarel.features.share.SharingType

interface SharingView : MvpView {
    fun updateState(type: SharingType)
    fun limitChoiceSending(
        hideStoriesRies: Boolean,
        hideStoriesSpace: Boolean,
        isSpaceNewhouse: Boolean,
        hasVideo: Boolean,
        hasOtherFile: Boolean,
        deniedStories: List<DeniedStories>
    )

}
