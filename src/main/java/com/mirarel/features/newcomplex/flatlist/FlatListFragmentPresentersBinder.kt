package com.mirarel.features.newcomplex.flatlist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

//Generated, do not edit plz
class `FlatListFragment$$PresentersBinder` : PresenterBinder<FlatListFragment>() {
  override fun getPresenterFields(): List<PresenterField<FlatListFragment>> = mutableListOf<PresenterField<FlatListFragment>>().apply {
    add(presenterBinder())
  }

  inner class presenterBinder : PresenterField<FlatListFragment>(
      "presenter",
      PresenterType.LOCAL,
      null, 
      FlatListPresenter::class.java
  ) {
    override fun bind(target: FlatListFragment, presenter: MvpPresenter<*>?) { target.presenter = presenter as FlatListPresenter }
    override fun providePresenter(delegateTag: FlatListFragment): MvpPresenter<*> = delegateTag.providePresenter()
  }
}
