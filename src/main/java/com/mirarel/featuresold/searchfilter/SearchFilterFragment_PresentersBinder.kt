/*
 * Lets Moxy create the fragment's presenter and assign it. getPresenterFields returns a single
 * descriptor for searchFilterPresenter. The descriptor's providePresenter delegates to the
 * fragment's own providePresenter, and bind writes the result into the lateinit field.
 */
package com.mirarel.featuresold.searchfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `SearchFilterFragment$$PresentersBinder` : PresenterBinder<SearchFilterFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<SearchFilterFragment>> {
        val presenterBinders = ArrayList<PresenterField<SearchFilterFragment>>()
        presenterBinders.add(searchFilterPresenterBinder())
        return presenterBinders
    }

    public inner class searchFilterPresenterBinder : PresenterField<SearchFilterFragment>("searchFilterPresenter",
            PresenterType.LOCAL, null, SearchFilterPresenter::class.java) {
        public override fun bind(target: SearchFilterFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a SearchFilterPresenter.
            target.searchFilterPresenter = presenter as SearchFilterPresenter
        }

        public override fun providePresenter(delegated: SearchFilterFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
