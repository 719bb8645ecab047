/*
 * Opens the general search dialog from one of three fragment classes: features when the city space
 * check passes, featureshalfold for a newhouse screen in the newhouse space, and featuresold in
 * every other case.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.searchfilter.generalsearch.GeneralSearchFragment
import com.mirarel.featureshalfold.searchfilter.generalsearch.GeneralSearchFragment as HalfOldGeneralSearchFragment
import com.mirarel.featuresold.searchfilter.generalsearch.GeneralSearchFragment as GeneralSearchFragmentOld

class GeneralSearchScreen(private val isNewhouse: Boolean) : DialogScreen() {

    /**
     * Branch order matters: isSpaceCity() wins whatever isNewhouse is, and with isNewhouse false
     * the featuresold fragment is built even when isSpaceNewhouse() is true.
     */
    override fun create(): DialogFragment =
        if(NavigationType.isSpaceCity())
            GeneralSearchFragment.newInstance()
        else if(isNewhouse && NavigationType.isSpaceNewhouse())
            HalfOldGeneralSearchFragment.newInstance()
        else
            GeneralSearchFragmentOld.newInstance()


}
