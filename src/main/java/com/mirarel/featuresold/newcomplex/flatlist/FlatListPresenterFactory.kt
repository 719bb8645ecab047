/*
 * Builds FlatListPresenter for Toothpick. createInstance resolves each constructor dependency from
 * the given scope, then calls the constructor with them. The screen parameters are looked up under
 * the FlatsListParamsParcelable class name, matching the named binding the fragment installs; all
 * others are looked up by type alone. Both annotation checks return false and the target scope is
 * the incoming one, so Toothpick treats the presenter as unscoped and builds a new one for each
 * request.
 */
package com.mirarel.featuresold.newcomplex.flatlist

import com.core.models.data.flat.list.FlatListParamsParcelable
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SortTypes
import com.veltario.filter.newhouses.NewHouseFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.di.FlatsListParamsParcelable
import com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterHolder
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `FlatListPresenter$$Factory` : Factory<FlatListPresenter> {

	override fun createInstance(scope: Scope): FlatListPresenter {
		// getTargetScope returns the scope unchanged, so every lookup below uses the caller's
		// scope.
		val scope = getTargetScope(scope)
		// The name must equal the one passed to withName in the fragment's module.
		val flatListParams: FlatListParamsParcelable = scope.getInstance(FlatListParamsParcelable::class.java, FlatsListParamsParcelable::class.java.name)
		val schedulers: SchedulersProvider = scope.getInstance(SchedulersProvider::class.java)
		val fragmentRouter: FragmentRouter = scope.getInstance(FragmentRouter::class.java)
		val resourceManager: ResourceManager = scope.getInstance(ResourceManager::class.java)
		val objectsNavigator: ObjectsNavigator = scope.getInstance(ObjectsNavigator::class.java)
		val stubFacade: StubFacade = scope.getInstance(StubFacade::class.java)
		val currencyInteractor: CurrencyInteractor = scope.getInstance(CurrencyInteractor::class.java)
		val searchFilterInteractor: SearchFilterInteractor = scope.getInstance(SearchFilterInteractor::class.java)
		val sortTypes: SortTypes = scope.getInstance(SortTypes::class.java)
		val filterDataHolder: RoomFilterHolder = scope.getInstance(RoomFilterHolder::class.java)
		val dialogRouter: DialogRouter = scope.getInstance(DialogRouter::class.java)
		val newHouseFilterInteractor: NewHouseFilterInteractor = scope.getInstance(NewHouseFilterInteractor::class.java)
		val selectObjectsInteractor: SelectObjectsInteractor = scope.getInstance(SelectObjectsInteractor::class.java)
		return FlatListPresenter(
				flatListParams, schedulers, fragmentRouter, resourceManager, objectsNavigator, stubFacade,
				currencyInteractor, searchFilterInteractor, sortTypes, filterDataHolder, dialogRouter,
				newHouseFilterInteractor,selectObjectsInteractor
		)
	}

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
