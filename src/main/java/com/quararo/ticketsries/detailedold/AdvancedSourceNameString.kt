/*
 * Maps an advanced source to its name by calling toString, without any empty-string fallback.
 */
package com.quararo.ticketsries.detailedold

import com.core.models.data.objectsAdvancedSources.AdvancedSources

internal object AdvancedSourceNameString : (AdvancedSources) -> CharSequence {
  override fun invoke(advanced: AdvancedSources): CharSequence = advanced.name.toString()
}
