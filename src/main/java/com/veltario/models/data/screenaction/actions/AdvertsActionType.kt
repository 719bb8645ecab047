/*
 * Declares one adverts screen action, identified by its key, with no event name.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class AdvertsActionType(override val key: String, override val eventName: String? = null) : ActionType {
    SHOW_MY_DATA("adverts_show_my_data"),
}
