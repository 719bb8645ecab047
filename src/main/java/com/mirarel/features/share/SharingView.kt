/*
 * View contract for the sharing screen: apply a sharing state and restrict which send choices are
 * offered.
 */
package com.mirarel.features.share

import com.arellomobile.mvp.MvpView
import com.core.models.mnemonics.deniedaction.DeniedStories

interface SharingView : MvpView{
    fun updateState(type: SharingType)

    fun limitChoiceSending(
        hideStories: Boolean, hasVideo: Boolean, hasOtherFile: Boolean, deniedStories: List<DeniedStories>
    )
}
