/*
 * Stateless function object mapping a StringScreenElementKey to its value as text.
 */
package com.quararo.ticketsries.createobject

import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey

internal object ScreenElementKeyValue : (StringScreenElementKey) -> CharSequence {
	override fun invoke(key: StringScreenElementKey): CharSequence = key.value
}
