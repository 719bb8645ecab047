/*
 * Bottom sheet that shows one feature, with its characteristic as the title and a single element
 * holding the description and image URL. newInstance puts the params into the fragment's
 * arguments, and initData reads them back through the lazy params property.
 */
package com.veltario.coreandroid.sheets.features

import android.os.Bundle
import com.veltario.coreandroid.recycler.screensconstructor.element.FeatureSheetElement
import com.veltario.coreandroid.sheets.base.BaseBottomSheetFragment

internal class BottomSheetFeatureDialogFragment : BaseBottomSheetFragment() {

    /**
     * The first access throws NullPointerException if the fragment was not built through
     * newInstance.
     */
    private val params: SheetFeatureParams by lazy {
        (arguments?.get("BOTTOM_SHEET_FEATURE_PARAMS")
            ?: throw NullPointerException("No argument for key [BOTTOM_SHEET_FEATURE_PARAMS] in ${this::class.java.simpleName}")) as SheetFeatureParams
    }

    override fun initData() {
        params.item.apply {
            setTitle(characteristic)
            baseBottomSheetAdapter.replaceItems(listOf(FeatureSheetElement(description, imageUrl)))
        }
    }

    companion object {
        fun newInstance(params: SheetFeatureParams): BottomSheetFeatureDialogFragment {
            val fragment = BottomSheetFeatureDialogFragment()
            val args = Bundle().apply {
                putParcelable("BOTTOM_SHEET_FEATURE_PARAMS", params)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
