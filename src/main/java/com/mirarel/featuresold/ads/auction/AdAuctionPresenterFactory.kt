/*
 * Builds AdAuctionPresenter for Toothpick by taking every constructor argument from the scope it
 * is given. The factory declares no scope annotation and no singleton, so each createInstance call
 * builds a new presenter in the passed scope.
 */
package com.mirarel.featuresold.ads.auction

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.featuresold.ads.AdsHolder

import toothpick.Factory
import toothpick.Scope

internal class `AdAuctionPresenter$$Factory` : Factory<AdAuctionPresenter> {
    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope?): AdAuctionPresenter {
        // The scope must not be null, since getTargetScope returns it unchanged.
        val targetScope = getTargetScope(scope)!!
        // Arguments follow the constructor order. The three PrimitiveWrapper values are told apart
        // only by their qualifier annotation names, so renaming AdsId, UploadedId or
        // EstateObjectId means changing these strings.
        return AdAuctionPresenter(targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.AdsId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.UploadedId") as PrimitiveWrapper<Long>, targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>, targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(AdsInteractor::class.java), targetScope.getInstance(AdAuctionHolder::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(SearchFilterInteractor::class.java), targetScope.getInstance(CurrenciesInteractor::class.java), targetScope.getInstance(OfficeSpaceInteractor::class.java), targetScope.getInstance(AdsHolder::class.java), targetScope.getInstance(ResourceManager::class.java), targetScope.getInstance(RelatedCitiesInteractor::class.java), targetScope.getInstance(SchedulersProvider::class.java))
    }
}
