/*
 * Connects the fragment's single presenter field to the MVP library: the binder reports one LOCAL
 * PresenterField tagged "presenter". Its providePresenter asks the fragment to create the
 * instance, and its bind writes that instance back into the fragment's presenter property.
 */
package com.mirarel.features.shows.finish

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FinishShowFragment$$PresentersBinder` : PresenterBinder<FinishShowFragment>() {

    inner class presenterBinder : PresenterField<FinishShowFragment>("presenter",
            PresenterType.LOCAL,
            null,
            FinishShowPresenter::class.java) {
        override fun bind(target: FinishShowFragment, presenter: MvpPresenter<*>) {
            // The cast only succeeds because the field was declared with FinishShowPresenter as
            // its class.
            target.presenter = presenter as FinishShowPresenter
        }

        override fun providePresenter(delegated: FinishShowFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<FinishShowFragment>> {
        val presenterFields = ArrayList<PresenterField<FinishShowFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
