/*
 * Shows the features screen for one new complex. The complex id arrives in the fragment arguments
 * and is bound into a dependency scope so that the presenter can receive it. The presenter is
 * assigned into the presenter field from outside and exposed as basePresenter for the shared base
 * fragment. When a card is tapped, the presenter calls showFeatureSheet, which opens a bottom
 * sheet for that one characteristic.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.coreandroid.sheets.features.BottomSheetFeatureDialogFragment
import com.veltario.coreandroid.sheets.features.SheetFeatureParams
import com.veltario.coreandroid.sheets.features.SheetFeatureParamsItem
import com.veltario.glide.VeltarioImage
import com.veltario.objectsui.R
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.featureslistold.BaseFeaturesListFragment
import toothpick.config.Module

class FeaturesListNewComplexFragment :
    BaseFeaturesListFragment(),
    FeaturesListNewComplexView {

    override val topBarTitle: Int
        get() = R.string.newcomplex_features

    /**
     * The module binds the id under the NewComplexId name, which is the name the presenter factory
     * uses to look it up. Reading newComplexId needs the arguments that newInstance sets.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(NewComplexId::class.java)
                    .toInstance(PrimitiveWrapper(newComplexId))
            }
        )
    }

    lateinit var presenter: FeaturesListNewComplexPresenter

    /**
     * This is lazy so the read happens on first use, after the binder has assigned presenter.
     * Reading the lateinit field before then throws.
     */
    override val basePresenter: FeaturesListNewComplexPresenter by lazy { presenter }

    private val newComplexId: Long by arg("NEW_COMPLEX_ID")

    /**
     * The presenters binder calls this to resolve the presenter from this fragment's scope.
     */
    fun providePresenter(): FeaturesListNewComplexPresenter =
        scope.getInstance(FeaturesListNewComplexPresenter::class.java)

    override fun showFeatureSheet(feature: NewComplexCharacteristic) {
        val params = SheetFeatureParams(
            SheetFeatureParamsItem(
                characteristic = feature.characteristic,
                description = feature.description,
                imageUrl = feature.imageUrl?.forSize(VeltarioImage.Size.W640H480)
            )
        )
        // The sheet is shown through the child fragment manager under a fixed tag.
        BottomSheetFeatureDialogFragment.newInstance(params)
            .show(childFragmentManager, "BOTTOM_SHEET_FEATURE_TAG")
    }

    companion object {
        fun newInstance(newComplexId: Long) =
            FeaturesListNewComplexFragment().apply {
                arguments = Bundle().apply {
                    putLong("NEW_COMPLEX_ID", newComplexId)
                }
            }
    }
}
