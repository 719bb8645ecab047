package com.mirarel.features.newcomplex.flatlist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.veltario.objectsui.newcomplex.flatlist.`BaseFlatListView$$State`

//Generated, do not edit plz
class `FlatListPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `BaseFlatListView$$State`()
}
