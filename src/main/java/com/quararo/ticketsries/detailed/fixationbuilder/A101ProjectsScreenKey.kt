package com.quararo.ticketsries.detailed.fixationbuilder

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Stateless singleton ScreenElementKey, so every reference shares one identity.
 */
object A101ProjectsScreenKey : ScreenElementKey
