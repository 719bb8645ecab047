/*
 * Tells the MVP library how to supply and attach the fragment's one presenter field.
 * getPresenterFields returns a single entry, whose providePresenter delegates to the fragment's
 * scoped factory method and whose bind stores the result in the fragment's lateinit field.
 */
package com.mirarel.featuresold.news

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewsContainerFragment$$PresentersBinder` : PresenterBinder<NewsContainerFragment>() {


    override fun getPresenterFields(): MutableList<PresenterField<NewsContainerFragment>> {
        val presenters = mutableListOf<PresenterField<NewsContainerFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The "presenter" tag, the LOCAL type, the null id and the class describe the field to the
     * library; the class must agree with the cast in bind.
     */
    inner class presenterBinder : PresenterField<NewsContainerFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NewsContainerPresenter::class.java
    ) {
        override fun bind(
            target: NewsContainerFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as NewsContainerPresenter
        }

        override fun providePresenter(delegated: NewsContainerFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

}
