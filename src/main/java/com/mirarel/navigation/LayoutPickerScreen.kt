/*
 * Opens the layout picker dialog for one object and EstateLayoutClass, choosing the features or
 * featuresold fragment by NavigationType.isSpaceCity() and passing both values to either one in
 * the same way.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.quararo.objects.estate.layouts.EstateLayoutClass
import com.mirarel.features.estate.picker.LayoutPickerFragment
import com.mirarel.featuresold.estate.picker.LayoutPickerFragment as LayoutPickerFragmentOld

class LayoutPickerScreen(
    private val objectId: Long,
    private val layoutClass: EstateLayoutClass
) : DialogScreen() {

    /**
     * The space check happens on each create() call.
     */
    override fun create(): DialogFragment =
        if(NavigationType.isSpaceCity())
            LayoutPickerFragment.newInstance(objectId, layoutClass)
        else
            LayoutPickerFragmentOld.newInstance(objectId, layoutClass)



}
