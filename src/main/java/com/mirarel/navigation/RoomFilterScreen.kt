/*
 * Opens the room filter as a dialog, picking one of three fragment versions by navigation type.
 * The checks run in order: city, then newhouse, then everything else, so city wins if both checks
 * were true.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterFragment

data class RoomFilterScreen(private val cityId: Long, private val officeId: Long) : DialogScreen() {

    override fun create(): DialogFragment {
        return when {
            NavigationType.isSpaceCity() -> {
                RoomFilterFragment.newInstance(cityId, officeId)
            }
            // The newhouse branch uses the newcomplexhalfold filter, which still takes both the
            // city id and the office id.
            NavigationType.isSpaceNewhouse() -> {
                com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter.RoomFilterFragment.newInstance(
                    cityId,
                    officeId
                )
            }
            else -> {
                // The newcomplexold filter takes only the city id, so officeId is dropped on this
                // path.
                com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterFragment.newInstance(
                    cityId
                )
            }
        }
    }
}
