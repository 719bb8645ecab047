/*
 * Tells the MVP library how to fill the presenter field of AddSubmitFragment. A single
 * local-scoped entry named "presenter" gets its instance from the fragment's providePresenter.
 */
package com.mirarel.featuresold.ads.addsubmiting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AddSubmitFragment$$PresentersBinder` : PresenterBinder<AddSubmitFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<AddSubmitFragment>> {
        val presenterFieldList = mutableListOf<PresenterField<AddSubmitFragment>>()
        val presenter =
            object : PresenterField<AddSubmitFragment>("presenter", PresenterType.LOCAL, null, AddSubmitPresenter::class.java) {
                override fun bind(target: AddSubmitFragment, presenter: MvpPresenter<*>) {
                    // The cast assumes the library passes back the instance obtained from
                    // providePresenter.
                    target.presenter = presenter as AddSubmitPresenter
                }

                override fun providePresenter(target: AddSubmitFragment): MvpPresenter<*> = target.providePresenter()
            }
        presenterFieldList.add(presenter)
        return presenterFieldList
    }
}
