/*
 * Connects AddSubmitFragment's presenter to the MVP library. It declares one LOCAL presenter field
 * named presenter, creates it through the fragment's providePresenter and assigns it to the
 * lateinit field.
 */
package com.mirarel.features.ads.addsubmiting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AddSubmitFragment$$PresentersBinder` : PresenterBinder<AddSubmitFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AddSubmitFragment>> {
        val presenters = ArrayList<PresenterField<AddSubmitFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The cast in bind holds because providePresenter returns an AddSubmitPresenter.
     */
    inner class presenterBinder : PresenterField<AddSubmitFragment>("presenter", PresenterType.LOCAL, null, AddSubmitPresenter::class.java) {
        override fun bind(target: AddSubmitFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddSubmitPresenter
        }

        override fun providePresenter(delegateTag: AddSubmitFragment): MvpPresenter<*> = delegateTag.providePresenter()
    }
}
