/*
 * Wires the presenter field of ShowsAndCompilationsFragment for the MvpPresenter library.
 * getPresenterFields describes one local presenter named presenter. That description's
 * providePresenter defers to the fragment's @ProvidePresenter method, and its bind assigns the
 * created instance to the fragment's presenter property.
 */
package com.mirarel.featuresold.showsandcompilations

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.mirarel.features.showsandcompilations.ShowsAndCompilationsPresenter

internal class `ShowsAndCompilationsFragment$$PresentersBinder` : PresenterBinder<ShowsAndCompilationsFragment>() {
  inner class presenterBinder : PresenterField<ShowsAndCompilationsFragment>(
    "presenter",
    PresenterType.LOCAL,
    null, ShowsAndCompilationsPresenter::class.java
  ) {
    public override fun bind(target: ShowsAndCompilationsFragment, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter below always returns a
      // ShowsAndCompilationsPresenter.
      target.presenter = presenter as ShowsAndCompilationsPresenter
    }

    public override fun providePresenter(target: ShowsAndCompilationsFragment): MvpPresenter<*> {
      return target.providePresenter()
    }
  }

  public override fun getPresenterFields(): MutableList<PresenterField<ShowsAndCompilationsFragment>> {
    val presenters: MutableList<PresenterField<ShowsAndCompilationsFragment>> = ArrayList()
    // A new field object is created on each call, giving a one-entry list.
    presenters.add(presenterBinder())
    return presenters
  }
}
