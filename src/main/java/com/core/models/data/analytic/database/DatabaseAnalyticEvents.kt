/*
 * Analytics event raised when the database was not created, sent under its eventName.
 */
package com.core.models.data.analytic.database

import com.talmetec.BaseAnalyticEvent

enum class DatabaseAnalyticEvents(override val eventName: String) : BaseAnalyticEvent {
    DATABASE_WAS_NOT_CREATED("DATABASE_was_not_created");
}
