/*
 * Builds a SharingPresenter for Toothpick by looking up each constructor dependency in the given
 * scope. The URI list comes from a PrimitiveWrapper bound under the ShareDocuments qualifier name
 * and is cast to PrimitiveWrapper<List<Uri>> without a check. The target scope is the scope passed
 * in and no scope annotations are reported, and createInstance constructs a new presenter on each
 * call.
 */
package com.mirarel.features.share

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `SharingPresenter$$Factory` : Factory<SharingPresenter> {

    /**
     * Type erasure means the cast cannot be checked at runtime, so a wrapper holding another list
     * type fails only later, when the presenter uses the elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope) : SharingPresenter {
        val targetScope = getTargetScope(scope)
        // Arguments follow the constructor's parameter order, and changing the order on either
        // side breaks the match.
        return SharingPresenter(targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.ShareDocuments"
        ) as PrimitiveWrapper<List<Uri>>, targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(
            DialogRouter::class.java), targetScope.getInstance(
            ContentResolver::class.java), targetScope.getInstance(
            Context::class.java), targetScope.getInstance(
            FragmentRouter::class.java), targetScope.getInstance(
            DeniedActionCheckerInteractor::class.java), targetScope.getInstance(
            RelatedCitiesInteractor::class.java), targetScope.getInstance(
            ProfileInteractorRies::class.java), targetScope.getInstance(
            ResourceManager::class.java))
    }
    override fun getTargetScope(scope: Scope) : Scope = scope
    override fun hasProvidesSingletonInScopeAnnotation() : Boolean = false
    override fun hasScopeAnnotation() : Boolean = false
}
