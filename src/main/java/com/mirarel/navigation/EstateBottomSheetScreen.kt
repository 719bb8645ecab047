/*
 * Shows EstateBottomSheetFragment as a dialog for one object id; the id goes to newInstance
 * unchanged and no navigation type check is made.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.estate.bottomsheet.EstateBottomSheetFragment

class EstateBottomSheetScreen(
    private val objectId: Long
) : DialogScreen() {

    override fun create(): DialogFragment {
        return EstateBottomSheetFragment.newInstance(objectId)
    }
}
