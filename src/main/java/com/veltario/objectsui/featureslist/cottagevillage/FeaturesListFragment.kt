/*
 * Shows the feature list of one cottage village and opens a bottom sheet for a chosen feature.
 * newInstance stores the village id in the arguments, and the injector binds that id into the DI
 * scope under the CottageVillageId name. providePresenter then builds the presenter from that
 * scope, so the presenter receives the id. The id is read lazily from the arguments when the
 * binding is built, so the arguments must be set before that, as newInstance does.
 */
package com.veltario.objectsui.featureslist.cottagevillage

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.coreandroid.sheets.features.BottomSheetFeatureDialogFragment
import com.veltario.coreandroid.sheets.features.SheetFeatureParams
import com.veltario.coreandroid.sheets.features.SheetFeatureParamsItem
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.R
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.featureslist.BaseFeaturesListFragment
import toothpick.config.Module

class FeaturesListFragment : BaseFeaturesListFragment(), FeaturesListView {

    companion object {
        private const val COTTAGE_VILLAGE_ID = "COTTAGE_VILLAGE_ID"
        private const val BOTTOM_SHEET_FEATURE_TAG = "BOTTOM_SHEET_FEATURE_TAG"

        /**
         * This is the only shown way to supply the id; a fragment created without it throws when
         * villageObjectId is first read.
         */
        fun newInstance(
            cottageVillageId: Long
        ): FeaturesListFragment {
            val fragment = FeaturesListFragment()
            val bundle = Bundle()

            with(bundle) {
                putLong(COTTAGE_VILLAGE_ID, cottageVillageId)
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: FeaturesListPresenter

    /**
     * This is lazy because presenter is lateinit and assigned only by the presenter binder;
     * reading it before binding throws, and lazy does not cache that failure.
     */
    override val basePresenter: FeaturesListPresenter by lazy { presenter }

    @ProvidePresenter
    fun providePresenter(): FeaturesListPresenter {
        // The presenter comes from the fragment's scope, where the injector below has bound the
        // village id.
        return scope.getInstance(FeaturesListPresenter::class.java)
    }

    /**
     * The PrimitiveWrapper is bound under the CottageVillageId name, which the presenter factory
     * uses to look it up.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(CottageVillageId::class.java)
                .toInstance(PrimitiveWrapper(villageObjectId))
        })
    }

    override val topBarTitle: Int = R.string.cottage_village_features

    /**
     * A missing key throws with the key and class name; the cast assumes a Long, as newInstance
     * stores.
     */
    private val villageObjectId: Long by lazy {
        (arguments?.get(COTTAGE_VILLAGE_ID)
            ?: throw NullPointerException(
                "No argument for key [$COTTAGE_VILLAGE_ID] in ${javaClass.simpleName}"
            )) as Long
    }

    /**
     * The presenter calls this once per card click; a feature without an image URL passes null as
     * the image.
     */
    override fun showFeatureSheet(feature: CottageVillageCharacteristic) {
        BottomSheetFeatureDialogFragment
            .newInstance(
                SheetFeatureParams(
                    SheetFeatureParamsItem(
                        feature.characteristic,
                        feature.description,
                        feature.imageUrl?.forSize(VeltarioImage.Size.W640H480)
                    )
                )
            )
            .show(childFragmentManager, BOTTOM_SHEET_FEATURE_TAG)
    }
}
