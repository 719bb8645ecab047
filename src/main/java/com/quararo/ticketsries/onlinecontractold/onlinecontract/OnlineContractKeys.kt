/*
 * Holds the fixed screen element keys for the online contract list; PreviewKey marks the preview
 * row built by OnlineContractScreenFactory.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

internal object OnlineContractKeys {

    object PreviewKey : ScreenElementKey

}
