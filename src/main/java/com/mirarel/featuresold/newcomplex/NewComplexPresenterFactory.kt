/*
 * Builds NewComplexPresenter for Toothpick without reflection. createInstance looks up each
 * constructor argument in the scope it is given, including six PrimitiveWrapper values picked by
 * qualifier name, and passes them in position order. The three flags at the end tell Toothpick the
 * class has no scope annotation and is not a scoped singleton. It is therefore created in whatever
 * scope requests it, and every call makes a new presenter.
 */
package com.mirarel.featuresold.newcomplex

import android.graphics.Bitmap
import android.net.Uri
import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.coordinates.LatLng
import com.core.models.data.currency.Currency
import com.core.models.data.estate.ObjectType
import com.core.models.data.estate.objectstories.RealtyClass
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.doOnFirst
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.filepicker.FilePickerListener
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.newhouses.NewHouseFilterInteractor
import com.veltario.filter.newhouses.NewHousesFilter
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.Screens.NewComplexFeaturesListScreen
import com.veltario.objectsui.analytics.BuilderAnalyticEvent
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.builder.BaseBuilderInfoFragment
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.NewcomplexRealtorId
import com.veltario.objectsui.di.NewhouseIdInNewcomplex
import com.veltario.objectsui.di.UrlFromLink
import com.veltario.objectsui.newcomplex.BaseNewComplexPresenter
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.objectstoriesold.ObjectStoriesDelegate
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsui.toPoint
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.deeplink.DeepLinkAnalyticsEvent
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.features.newcomplex.toUi
import com.mirarel.navigation.Screens
import io.reactivex.Single
import kotlin.random.Random
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `NewComplexPresenter$$Factory` : Factory<NewComplexPresenter> {

    /**
     * Covers the PrimitiveWrapper casts: getInstance returns a raw wrapper and generics are
     * erased, so the Long, String or Boolean type argument is not checked here. A wrongly typed
     * binding fails only when the presenter reads the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): NewComplexPresenter {
        // getTargetScope returns the same scope, so lookups start there and, as Toothpick does,
        // fall back to its parent scopes. A named binding that no scope in the chain defines makes
        // the lookup throw.
        val targetScope = getTargetScope(scope)
        // Arguments are positional and must follow the presenter's constructor order exactly.
        // Several share a type, so swapping the NewComplexId and NewcomplexRealtorId lines still
        // compiles yet hands the presenter the wrong id. The name strings are the fully qualified
        // names of the qualifier annotations, which is how Toothpick keys annotation-named
        // bindings. Each must equal the name used where the value was bound, as
        // LayoutPickerFragment does with withName(EstateObjectId::class.java). Every argument is
        // resolved before the constructor runs, so one failed lookup means no presenter is built.
        return NewComplexPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NewComplexId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NewhouseIdInNewcomplex") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.UrlFromLink") as PrimitiveWrapper<String>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.NewcomplexRealtorId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsSearchByFilter") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.FromSharing") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(NewComplexInteractor::class.java),
            targetScope.getInstance(NewHouseFlatInteractor::class.java),
            targetScope.getInstance(NewHouseFilterInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(NewHouseInNewComplexInteractor::class.java),
            targetScope.getInstance(ObjectStoriesInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ApplicationCityInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ObjectsNavigator::class.java),
            targetScope.getInstance(SelectObjectsInteractor::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(DeniedActionCheckerInteractor::class.java),
            targetScope.getInstance(CityStoriesInteractor::class.java),
            targetScope.getInstance(ScreenActionInteractor::class.java),
            targetScope.getInstance(TipsInteractor::class.java)
        )
    }

    /**
     * With no scope annotation there is no ancestor to search for, so the presenter is built in
     * the scope passed in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * False means Toothpick imposes no required scope, so any scope, such as a fragment's, may
     * create this presenter.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * False means the instance is not cached as a singleton; each createInstance call builds a
     * separate presenter with its own state.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
