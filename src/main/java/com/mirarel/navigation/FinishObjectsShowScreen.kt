package com.mirarel.navigation

import androidx.fragment.app.DialogFragment

import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.shows.finish.objectslist.FinishObjectsShowFragment

/**
 * @param ticketId айдишник тикета, по которому будут грузиться объекты
 */
class FinishObjectsShowScreen(private val ticketId: Long) : DialogScreen() {

    /**
     * Each call builds a new fragment; the ticket id is its only input.
     */
    override fun create(): DialogFragment = FinishObjectsShowFragment.newInstance(ticketId)

}
