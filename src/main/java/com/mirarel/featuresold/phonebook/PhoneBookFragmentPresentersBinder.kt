/*
 * Links the fragment's presenter field to the MVP library. getPresenterFields returns one field
 * descriptor. Its providePresenter asks the fragment for a PhoneBookPresenter, and bind stores the
 * result in fragment.presenter.
 */
package com.mirarel.featuresold.phonebook

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PhoneBookFragment$$PresentersBinder` : PresenterBinder<PhoneBookFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PhoneBookFragment>> {
        val presenters: MutableList<PresenterField<PhoneBookFragment>> = ArrayList()

        run {
            val presenterField: PresenterField<PhoneBookFragment> =
                presenterBinder()
            presenters.add(presenterField)
        }
        return presenters
    }

    /**
     * Describes the field named "presenter", of type LOCAL, with no tag, holding
     * PhoneBookPresenter.
     */
    inner class presenterBinder : PresenterField<PhoneBookFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PhoneBookPresenter::class.java
    ) {
        override fun bind(target: PhoneBookFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes a presenter of any other class.
            target.presenter = presenter as PhoneBookPresenter
        }

        override fun providePresenter(delegateProvider: PhoneBookFragment): MvpPresenter<*> {
            // Creation is delegated to the fragment's @ProvidePresenter method, so presenters come
            // from the scope.
            return delegateProvider.providePresenter()
        }
    }
}
