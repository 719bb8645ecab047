/*
 * Maps an advanced source to its display name, using an empty string when the name is null.
 */
package com.quararo.ticketsries.detailedold

import com.core.models.data.objectsAdvancedSources.AdvancedSources
import com.core.stuffs.string.empty

internal object AdvancedSourceNameOrEmpty : (AdvancedSources) -> CharSequence {
  override fun invoke(advanced: AdvancedSources): CharSequence = advanced.name ?: String.empty()
}
