/*
 * Builds a CottageVillagePresenter by pulling each constructor argument out of a Toothpick scope.
 * The arguments are fetched in the presenter constructor's parameter order, so the list must
 * change whenever that constructor changes. Two arguments share the PrimitiveWrapper type and are
 * told apart only by their qualifier names. The other arguments are looked up by class alone.
 * Since the factory declares no scope annotation, every createInstance call builds a new
 * presenter.
 */
package com.mirarel.featuresold.cottagevillage

import android.content.Context
import android.net.Uri
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.CottageVillageUi
import com.core.models.data.estate.objectstories.RealtyClass
import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.filepicker.FilePickerListener
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.Screens.CottageVillageFeaturesListScreen
import com.veltario.objectsui.Screens.CottageVillageLandScreen
import com.veltario.objectsui.Screens.CottageVillageMapScreen
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.ObjectAnalyticInteractor
import com.veltario.objectsui.analytics.ObjectStoriesAnalyticEvent
import com.veltario.objectsui.cottagevillageold.BaseCottageVillagePresenter
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.FromSharing
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsui.objectstoriesold.ObjectStoriesDelegate
import com.veltario.objectsui.toPoint
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.catalogs.stories.CityStoriesInteractor
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.cottagevillage.CottageVillageQueuesRepository
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.navigation.Screens.ObjectStoryCreateScreen
import com.mirarel.navigation.Screens.ObjectStoryScreen
import com.mirarel.navigation.Screens.OldCottageVillageQueueScreen
import com.mirarel.navigation.Screens.PhotoSliderScreen
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `CottageVillagePresenter$$Factory` : Factory<CottageVillagePresenter> {

    /**
     * getInstance returns a raw PrimitiveWrapper, so the casts to PrimitiveWrapper<Long> and
     * PrimitiveWrapper<Boolean> are unchecked. Because of erasure, a wrong binding would fail only
     * when the wrapped value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CottageVillagePresenter {
        // getTargetScope returns the given scope, so every lookup goes to the caller's scope and
        // its parents.
        val targetScope = getTargetScope(scope)
        // The first two lookups use the fully qualified names of the CottageVillageId and
        // FromSharing qualifiers as binding names, so the scope must bind PrimitiveWrapper under
        // exactly those names. Swapping these two lines would give the presenter the id where it
        // expects the flag.
        return CottageVillagePresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.CottageVillageId") as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.FromSharing") as PrimitiveWrapper<Boolean>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(CottageVillageRepository::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(PhoneNumberFormatter::class.java),
            targetScope.getInstance(CityInteractor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(CottageVillageQueuesRepository::class.java),
            targetScope.getInstance(SearchFilterInteractor::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(ObjectStoriesInteractor::class.java),
            targetScope.getInstance(DeniedActionCheckerInteractor::class.java),
            targetScope.getInstance(CityStoriesInteractor::class.java),
            targetScope.getInstance(ScreenActionInteractor::class.java),
            targetScope.getInstance(TipsInteractor::class.java)
        )
    }

    /**
     * No scope redirection is done: the presenter is built from whatever scope Toothpick passes
     * in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick does not cache the presenter in a scope; each injection
     * runs createInstance again.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
