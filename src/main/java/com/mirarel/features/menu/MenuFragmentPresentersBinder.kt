/*
 * Lets the MVP library find and fill the fragment's presenter field: getPresenterFields reports
 * one field named "presenter" of LOCAL type with no tag, whose binder creates it through
 * MenuFragment.providePresenter and assigns it in bind.
 */
package com.mirarel.features.menu

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MenuFragment$$PresentersBinder` : PresenterBinder<MenuFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<MenuFragment>> {

    return mutableListOf<PresenterField<MenuFragment>>().apply{
      add(presenterBinder())
    }
  }

  @Suppress("UNCHECKED_CAST") 
  inner class presenterBinder : PresenterField<MenuFragment>("presenter",PresenterType.LOCAL,null,MenuPresenter::class.java) {
    override fun bind(target: MenuFragment, presenter: MvpPresenter<*>) {
      // The cast relies on the library passing back the instance made by providePresenter below.
      target.presenter = presenter as MenuPresenter
    }

    override fun providePresenter(delegateTarget: MenuFragment): MvpPresenter<*> {
      return delegateTarget.providePresenter()
    }
  }
}
