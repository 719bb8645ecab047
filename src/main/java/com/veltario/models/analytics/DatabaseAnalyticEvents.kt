/*
 * Names database analytics events; each constant carries the name string it reports.
 */
package com.veltario.models.analytics

import com.talmetec.BaseAnalyticEvent

enum class DatabaseAnalyticEvents(override val eventName: String): BaseAnalyticEvent {
    DATABASE_WAS_NOT_CREATED("DATABASE_was_not_created")
}
