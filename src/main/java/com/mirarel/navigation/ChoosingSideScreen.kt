/*
 * Dialog screen with no arguments that opens ChoosingSideFragment from the show finishing flow.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.finish.choosingside.ChoosingSideFragment

class ChoosingSideScreen : DialogScreen() {

    override fun create(): DialogFragment = ChoosingSideFragment.newInstance()
}
