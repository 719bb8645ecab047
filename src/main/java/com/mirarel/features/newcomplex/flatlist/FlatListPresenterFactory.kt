package com.mirarel.features.newcomplex.flatlist

import com.core.models.data.flat.list.FlatListParamsParcelable
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.newhouses.NewHouseFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

//Generated, do not edit plz
class `FlatListPresenter$$Factory` : Factory<FlatListPresenter> {
  override fun getTargetScope(scope: Scope) = scope

  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun createInstance(scope: Scope): FlatListPresenter {
    val targetScope = getTargetScope(scope)
    return FlatListPresenter(
    targetScope.getInstance(FlatListParamsParcelable::class.java, "com.veltario.objectsui.di.FlatsListParamsParcelable"), targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(FragmentRouter::class.java), targetScope.getInstance(ResourceManager::class.java), targetScope.getInstance(ObjectsNavigator::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(CurrencyInteractor::class.java), targetScope.getInstance(SearchFilterInteractor::class.java), targetScope.getInstance(RoomFilterHolder::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(NewHouseFilterInteractor::class.java), targetScope.getInstance(SelectObjectsInteractor::class.java))
  }
}
