/*
 * Builds the finish-show-by-object dialog by picking between two same-named fragment classes from
 * different packages, and passes FinishShowArguments unchanged to the chosen one.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.features.shows.finish.`object`.FinishShowByObjectFragment
import com.mirarel.featuresold.shows.finish.`object`.FinishShowByObjectFragment as FinishShowByObjectFragmentOld

class FinishShowByObjectScreen(private val arguments: FinishShowArguments) : DialogScreen() {

    /**
     * NavigationType is checked on every create() call, so the variant reflects its state when the
     * dialog is built.
     */
    override fun create(): DialogFragment =
        if(NavigationType.isSpaceCity())
            FinishShowByObjectFragment.newInstance(arguments)
        else
            FinishShowByObjectFragmentOld.newInstance(arguments)

}
