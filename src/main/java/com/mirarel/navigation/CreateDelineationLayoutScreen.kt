/*
 * Dialog screen that opens CreateDelineationLayoutFragment for a ticket id, with no variant
 * switch.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.estate.layouts.delineationlayout.CreateDelineationLayoutFragment

class CreateDelineationLayoutScreen(private val ticketId: Long) : DialogScreen() {

    override fun create(): DialogFragment = CreateDelineationLayoutFragment.newInstance(ticketId)
}
