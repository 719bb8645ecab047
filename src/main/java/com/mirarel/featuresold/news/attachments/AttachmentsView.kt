/*
 * Contract that the presenter's view state and the fragment both implement.
 */
package com.mirarel.featuresold.news.attachments

import com.arellomobile.mvp.MvpView

interface AttachmentsView : MvpView {

    fun render(state: AttachmentsListState)
}
