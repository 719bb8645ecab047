/*
 * Binds LawyerAllQueuePresenter into LawyerAllQueueFragment for Moxy: getPresenterFields returns
 * one PresenterField whose providePresenter asks the fragment for a presenter and whose bind
 * stores it in the fragment's presenter property.
 */
package com.mirarel.features.lawyerqueue.all

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LawyerAllQueueFragment$$PresentersBinder` : PresenterBinder<LawyerAllQueueFragment>() {

    /**
     * Returns the presenter fields bound by this binder
     *
     * @return the list [PresenterField] for delegate
     */
    override fun getPresenterFields(): MutableList<PresenterField<LawyerAllQueueFragment>> {
        val presenterBinders: MutableList<PresenterField<LawyerAllQueueFragment>> = mutableListOf()
        presenterBinders.add(presenterBinder())

        return presenterBinders
    }



    /**
     * LOCAL presenter type with a null tag; the class literal names the presenter type this field
     * expects.
     */
    inner class presenterBinder : PresenterField<LawyerAllQueueFragment>(
            "presenter", PresenterType.LOCAL, null,
            LawyerAllQueuePresenter::class.java
    ) {
        override fun bind(fragment: LawyerAllQueueFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is handed over.
            fragment.presenter = presenter as LawyerAllQueuePresenter
        }

        override fun providePresenter(fragment: LawyerAllQueueFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
