/*
 * Tells the MVP library about the fragment's only presenter field. It is listed under the name
 * presenter as a local presenter with no tag, is created through the fragment's providePresenter,
 * and is then assigned back by casting to ShowDetailHomePresenter.
 */
package com.mirarel.features.shows.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

//@formatter:off
class `ShowDetailHomeFragment$$PresentersBinder`: PresenterBinder<ShowDetailHomeFragment>() {
   override fun getPresenterFields(): List<PresenterField<ShowDetailHomeFragment>> {
val presenters = mutableListOf<PresenterField<ShowDetailHomeFragment>>()
presenters.add(presenterBinder())
return presenters
}

inner class presenterBinder: PresenterField<ShowDetailHomeFragment>("presenter",
PresenterType.LOCAL,
null,
ShowDetailHomePresenter::class.java) {
override fun bind(target: ShowDetailHomeFragment, presenter: MvpPresenter<*>) {
target.presenter = presenter as ShowDetailHomePresenter
}

override fun providePresenter(delegateProvider: ShowDetailHomeFragment) = delegateProvider.providePresenter()
}
}
