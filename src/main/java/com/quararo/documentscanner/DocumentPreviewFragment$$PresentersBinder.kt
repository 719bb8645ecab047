/*
 * Tells the MVP library how to create and inject the single presenter of DocumentPreviewFragment.
 * It lists one presenter field, assigns the created instance to the fragment's property, and
 * creates that instance through the fragment's own factory method.
 */
package com.quararo.documentscanner

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `DocumentPreviewFragment$$PresentersBinder`() : PresenterBinder<DocumentPreviewFragment>() {
  override fun getPresenterFields(): List<PresenterField<DocumentPreviewFragment>> {
    val list = ArrayList<PresenterField<DocumentPreviewFragment>>()
    list.add(presenterBinder())

     return list
  }

  inner class presenterBinder : PresenterField<DocumentPreviewFragment >("presenter", PresenterType.LOCAL, null, DocumentPreviewPresenter::class.java){

    override fun bind(target: DocumentPreviewFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as DocumentPreviewPresenter
    }

    /**
     * Uses the fragment's scope, so the presenter receives the IsMaskUsed flag that the fragment's
     * injector installs.
     */
    override fun providePresenter(delegated: DocumentPreviewFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
