/*
 * Base for feature objects that carry a label string resource and a request type.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.stuffs.string.empty

open class BaseProperty(@StringRes private val resourceId: Int,
						private val requestType: String = String.empty()) {
	@get:StringRes
	val resId
		get() = resourceId
}
