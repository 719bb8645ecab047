/*
 * Opens the finish-show type selection dialog; the screen holds no state, and each create() call
 * delegates to newInstance() with no arguments.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.finishshowselecttype.FinishShowSelectTypeFragment

class FinishShowSelectTypeScreen : DialogScreen() {

    override fun create(): DialogFragment = FinishShowSelectTypeFragment.newInstance()

}
