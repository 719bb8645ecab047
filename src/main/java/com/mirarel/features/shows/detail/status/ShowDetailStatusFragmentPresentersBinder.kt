/*
 * Ties the fragment's presenter field to Moxy. getPresenterFields returns one LOCAL field named
 * "presenter" with a null tag. Its providePresenter delegates to the fragment's scope-based
 * factory, and bind casts the instance to ShowDetailStatusPresenter before assigning it.
 */
package com.mirarel.features.shows.detail.status

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `ShowDetailStatusFragment$$PresentersBinder` : PresenterBinder<ShowDetailStatusFragment>() {
  override public fun getPresenterFields(): List<PresenterField<ShowDetailStatusFragment>> {
    val presenters = ArrayList<PresenterField<ShowDetailStatusFragment>>()

    presenters.add(presenterBinder())

    return presenters
  }

  public inner class presenterBinder : PresenterField<ShowDetailStatusFragment>("presenter",
      PresenterType.LOCAL, null, ShowDetailStatusPresenter::class.java) {
    override public fun bind(target: ShowDetailStatusFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as ShowDetailStatusPresenter
    }

    override public fun providePresenter(delegated: ShowDetailStatusFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
