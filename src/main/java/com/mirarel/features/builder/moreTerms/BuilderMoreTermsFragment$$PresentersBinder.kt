/*
 * Tells the MVP library that BuilderMoreTermsFragment has one presenter field. It also says how to
 * obtain that presenter and how to assign it back to the fragment.
 */
package com.mirarel.features.builder.moreTerms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BuilderMoreTermsFragment$$PresentersBinder` : PresenterBinder<BuilderMoreTermsFragment>() {

  /**
   * Describes that single field: its tag is "presenter", its type is LOCAL, it has no presenter
   * id, and its class is BuilderMoreTermsPresenter.
   */
  inner class presenterBinder : PresenterField<BuilderMoreTermsFragment>(
    "presenter", PresenterType.LOCAL, null, BuilderMoreTermsPresenter::class
      .java
  ) {

    override fun bind(
      target: BuilderMoreTermsFragment,
      presenter: MvpPresenter<*>
    ) {
      // Throws ClassCastException if the library passes a presenter of any other class.
      target.presenter = presenter as BuilderMoreTermsPresenter
    }

    override fun providePresenter(target: BuilderMoreTermsFragment): MvpPresenter<*> {
      // Delegates creation to the fragment's @ProvidePresenter method.
      return target.providePresenter()
    }
  }

  override fun getPresenterFields(): MutableList<PresenterField<BuilderMoreTermsFragment>> {
    var presenters = mutableListOf<PresenterField<BuilderMoreTermsFragment>>()

    presenters.add(presenterBinder())

        return presenters
    }

}
