/*
 * Registers BuilderFragment's one presenter field with the MVP library: a LOCAL field named
 * presenter, with a null tag, of type BuilderPresenter.
 */
package com.mirarel.features.builder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BuilderFragment$$PresentersBinder` : PresenterBinder<BuilderFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<BuilderFragment>> {
    return mutableListOf<PresenterField<BuilderFragment>>().apply {
      add(presenterBinder())
    }
  }

  inner class presenterBinder :
      PresenterField<BuilderFragment>("presenter", PresenterType.LOCAL, null, BuilderPresenter::class.java) {
    override fun bind(target: BuilderFragment, presenter: MvpPresenter<*>) {
      // Casts back to BuilderPresenter to fill the fragment's lateinit field.
      target.presenter = presenter as BuilderPresenter
    }

    /**
     * Creation goes through the fragment's providePresenter, so the instance comes from its DI
     * scope.
     */
    override fun providePresenter(delegateTarget: BuilderFragment): MvpPresenter<*> {
      return delegateTarget.providePresenter()
    }
  }
}
