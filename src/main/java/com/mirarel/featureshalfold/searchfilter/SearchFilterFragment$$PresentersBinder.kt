/*
 * Supplies the MVP library with the presenter fields of SearchFilterFragment: getPresenterFields
 * returns a list holding exactly one field descriptor. That descriptor asks the fragment's
 * providePresenter for the instance and then assigns it back to the fragment's
 * searchFilterPresenter. So the presenter's construction stays in the fragment, and this binder
 * only connects it.
 */
package com.mirarel.featureshalfold.searchfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SearchFilterFragment$$PresentersBinder` : PresenterBinder<SearchFilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SearchFilterFragment>> {
        val presenterBinders = arrayListOf<PresenterField<SearchFilterFragment>>()
        presenterBinders.add(searchFilterPresenterBinder())
        return presenterBinders
    }

    inner class searchFilterPresenterBinder : PresenterField<SearchFilterFragment>(
        "searchFilterPresenter",
        PresenterType.LOCAL,
        null,
        SearchFilterPresenter::class.java
        ) {
        override fun bind(target: SearchFilterFragment, presenter: MvpPresenter<*>) {
            // The cast fails if providePresenter ever returns something other than a
            // SearchFilterPresenter, which is the class declared for this field.
            target.searchFilterPresenter = presenter as SearchFilterPresenter
        }

        override fun providePresenter(delegated: SearchFilterFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
