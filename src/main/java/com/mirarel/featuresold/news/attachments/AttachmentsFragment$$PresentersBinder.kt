/*
 * Tells the presenter framework how to fill AttachmentsFragment.presenter: one LOCAL field named
 * "presenter" with no tag, whose instance comes from the fragment's own providePresenter and is
 * cast back to AttachmentsPresenter on bind.
 */
package com.mirarel.featuresold.news.attachments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal open class `AttachmentsFragment$$PresentersBinder` : PresenterBinder<AttachmentsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AttachmentsFragment>> {
        return mutableListOf(presenterBinder())
    }

    open inner class presenterBinder :
        PresenterField<AttachmentsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            AttachmentsPresenter::class.java
        ) {
        override fun bind(target: AttachmentsFragment, presenter: MvpPresenter<*>) {
            // The cast only succeeds because providePresenter below returns an
            // AttachmentsPresenter.
            target.presenter = presenter as AttachmentsPresenter
        }

        override fun providePresenter(delegateTarget: AttachmentsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
