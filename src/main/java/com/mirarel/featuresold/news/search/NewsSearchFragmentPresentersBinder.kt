/*
 * Tells Moxy how to fill NewsSearchFragment's presenter field. getPresenterFields returns one
 * descriptor, which creates the presenter through the fragment's providePresenter and then assigns
 * it to the field. The LOCAL type with a null tag ties the presenter to this fragment rather than
 * sharing it.
 */
package com.mirarel.featuresold.news.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewsSearchFragment$$PresentersBinder` : PresenterBinder<NewsSearchFragment>() {
   override fun getPresenterFields(): MutableList<PresenterField<NewsSearchFragment>> {
      val presenterFields: ArrayList<PresenterField<NewsSearchFragment>> =
         ArrayList<PresenterField<NewsSearchFragment>>()
      presenterFields.add(presenterBinder())
      return presenterFields
   }

   inner class presenterBinder() :
      PresenterField<NewsSearchFragment>("presenter", PresenterType.LOCAL, null, NewsSearchPresenter::class.java) {
      override fun bind(target: NewsSearchFragment, presenter: MvpPresenter<*>) {
         // The cast holds because this same descriptor's providePresenter returns a
         // NewsSearchPresenter.
         target.presenter = presenter as NewsSearchPresenter
      }

      override fun providePresenter(delegateTarget: NewsSearchFragment): MvpPresenter<*> {
          return delegateTarget.providePresenter()
      }

   }
}
