/*
 * Holds the keys that mark the address and share elements on this screen.
 */
package com.dorroro.address.selectonmap

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

internal object AddressSelectionMapKeys {

	object Address : ScreenElementKey

	object Share : ScreenElementKey
}
