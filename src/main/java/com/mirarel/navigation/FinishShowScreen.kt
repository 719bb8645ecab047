/*
 * Builds the finish-show dialog with the features fragment when NavigationType.isSpaceCity() is
 * true and the featuresold one (aliased FinishShowFragmentOld) otherwise, giving both the same
 * arguments.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.features.shows.finish.FinishShowFragment
import com.mirarel.featuresold.shows.finish.FinishShowFragment as FinishShowFragmentOld

class FinishShowScreen(private val arguments: FinishShowArguments) : DialogScreen() {

    /**
     * The check runs on each create() call, not when the screen is constructed.
     */
    override fun create(): DialogFragment =
        if(NavigationType.isSpaceCity())
            FinishShowFragment.newInstance(arguments)
        else
            FinishShowFragmentOld.newInstance(arguments)

}
