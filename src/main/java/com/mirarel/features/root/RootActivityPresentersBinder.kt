/*
 * Tells the MVP library how to fill RootActivity.presenter: getPresenterFields returns one field
 * description named "presenter", of LOCAL type, with no tag and class RootPresenter. When an
 * instance is needed, providePresenter calls the activity's providePresenter, and bind casts the
 * result and assigns it to the field.
 */
package com.mirarel.features.root

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RootActivity$$PresentersBinder` : PresenterBinder<RootActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<RootActivity>> {
        val presenters = ArrayList<PresenterField<RootActivity>>() as MutableList<PresenterField<RootActivity>>

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<RootActivity>("presenter", PresenterType.LOCAL, null, RootPresenter::class.java) {
        override fun bind(target: RootActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RootPresenter
        }

        override fun providePresenter(delegateTarget: RootActivity): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
