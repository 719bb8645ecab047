/*
 * Opens FindAlienRealtorFragment as a dialog; the screen holds no state and passes no arguments.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.finish.findrealtor.FindAlienRealtorFragment

class FindAlienRealtorScreen : DialogScreen() {
    override fun create(): DialogFragment {
        return FindAlienRealtorFragment.newInstance()
    }
}
