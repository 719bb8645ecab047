/*
 * One upload-estate action for a visit, identified by its key, with no event name.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class UploadEstateItemType(override val key: String, override val eventName: String? = null)  : ActionType {
    VISIT("upload_estate_item_visit"),
}
