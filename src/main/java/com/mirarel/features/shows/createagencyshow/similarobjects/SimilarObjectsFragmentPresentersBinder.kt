/*
 * Registers one LOCAL presenter field for SimilarObjectsFragment, so the MVP library creates a
 * SimilarObjectsPresenter through the fragment's providePresenter and then assigns it to the
 * fragment's presenter property.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SimilarObjectsFragment$$PresentersBinder` : PresenterBinder<SimilarObjectsFragment>() {
  override fun getPresenterFields(): List<PresenterField<SimilarObjectsFragment>> {
    val default = ArrayList<PresenterField<SimilarObjectsFragment>>()
    default.add(presenterBinder())
    return default
  }

  inner class presenterBinder : PresenterField<SimilarObjectsFragment>(
      "presenter", PresenterType.LOCAL, null, SimilarObjectsPresenter::class.java) {

    override fun bind(target: SimilarObjectsFragment, presenter: MvpPresenter<*>) {
      // The cast holds because the field is declared with the SimilarObjectsPresenter class.
      target.presenter = presenter as SimilarObjectsPresenter
    }

    override fun providePresenter(delegateProvider: SimilarObjectsFragment): MvpPresenter<*> =
      delegateProvider.providePresenter()
  }

}
