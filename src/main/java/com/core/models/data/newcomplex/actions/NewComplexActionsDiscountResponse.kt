/*
 * Maps a discount action from its JSON form to the domain model, converting the start and end
 * strings into dates and keeping the other fields as they are.
 */
package com.core.models.data.newcomplex.actions

import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName

data class NewComplexActionsDiscountResponse(
    @SerializedName("gp")
    private var gp: String,
    @SerializedName("action_name")
    private var actionName: String?,
    @SerializedName("action_start")
    private var actionStart: String?,
    @SerializedName("action_end")
    private var actionEnd: String?,
    @SerializedName("action_description")
    private var actionDescription: String
) {

    /**
     * Both dates are read with the pattern yyyy-MM-dd; gp, name and description pass through
     * unchanged.
     */
    fun toDomain() = NewComplexActionsDiscounts(
        gp,
        actionName,
        actionStart.convertBySDF("yyyy-MM-dd"),
        actionEnd.convertBySDF("yyyy-MM-dd"),
        actionDescription
    )

}
