/*
 * Analytics event reported under the fixed name UPDATE_CATALOG_ERROR when a catalog update fails.
 */
package com.veltario.basecatalogs.analytic

import com.talmetec.BaseAnalyticEvent

class UpdateCatalogErrorEvent : BaseAnalyticEvent {
    override val eventName: String
        get() = "UPDATE_CATALOG_ERROR"
}
