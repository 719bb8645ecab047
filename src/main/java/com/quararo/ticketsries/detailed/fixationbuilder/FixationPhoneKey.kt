package com.quararo.ticketsries.detailed.fixationbuilder

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Key of the client's phone cell at this index of the ticket's phones.
 */
data class FixationPhoneKey(val index: Int) : ScreenElementKey
