/*
 * Builds the intent handler fragment, choosing the features or featuresold class by
 * NavigationType.isSpaceCity(); both receive the same IntentHandlerFragment.Arguments, a type
 * declared by the features class.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.intenthandler.IntentHandlerFragment
import com.mirarel.featuresold.intenthandler.IntentHandlerFragment as OldIntentHandlerFragment

class IntentHandlerScreen(private val data: IntentHandlerFragment.Arguments) : FragmentScreen() {

    override fun create(): Fragment =
        if(NavigationType.isSpaceCity())
            IntentHandlerFragment.newInstance(data)
        else
            OldIntentHandlerFragment.newInstance(data)

}
