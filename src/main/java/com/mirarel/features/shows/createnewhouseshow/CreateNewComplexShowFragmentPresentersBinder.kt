/*
 * Tells Moxy about the fragment's single presenter field. Moxy creates the presenter by calling
 * the fragment's providePresenter, then bind assigns the result back to the fragment's
 * @InjectPresenter property. The field is registered under the name "presenter" as LOCAL, with a
 * null tag.
 */
package com.mirarel.features.shows.createnewhouseshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateNewComplexShowFragment$$PresentersBinder` : PresenterBinder<CreateNewComplexShowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateNewComplexShowFragment>> {
        return mutableListOf(
            presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<CreateNewComplexShowFragment>("presenter", PresenterType.LOCAL, null, CreateNewComplexShowPresenter::class.java) {
        override fun providePresenter(fragment: CreateNewComplexShowFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

        override fun bind(fragment: CreateNewComplexShowFragment, presenter: MvpPresenter<*>?) {
            // The unchecked cast throws if Moxy hands over null or a presenter of another class.
            fragment.presenter = presenter as CreateNewComplexShowPresenter
        }
    }
}
