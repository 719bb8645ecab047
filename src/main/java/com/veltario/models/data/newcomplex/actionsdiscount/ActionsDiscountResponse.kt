package com.veltario.models.data.newcomplex.actionsdiscount

import com.core.models.data.newcomplex.actions.NewComplexActionsDiscounts
import com.core.stuffs.date.convertBySDF
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ActionsDiscountResponse {
    @SerializedName("promotionsByGeneralPlans")
    private var promotionsByGeneralPlans: List<PromotionsByGPResponse>? = null

    /**
     * A null plan list or a plan with null promotions adds nothing, so an empty response gives an
     * empty list. Output keeps plan order, then promotion order. For example, plans with 2 and 1
     * promotions yield 3 entries.
     */
    fun toDomain(): List<NewComplexActionsDiscounts> =
        ArrayList<NewComplexActionsDiscounts>().apply {
            promotionsByGeneralPlans?.forEach { planItem ->
                planItem.promotions?.let {
                    // `map` is used only for its `add` side effect, and the list it builds is
                    // discarded.
                    it.map {
                        add(
                            NewComplexActionsDiscounts(
                                gp = planItem.name,
                                actionName = it.title,
                                actionStart = it.startDate.convertBySDF("yyyy-MM-dd"),
                                actionEnd = it.endDate.convertBySDF("yyyy-MM-dd"),
                                actionDescription = it.description
                            )
                        )
                    }
                }
            }
        }

    override fun toString(): String {
        return "ActionsDiscountResponse(promotionsByGeneralPlans=$promotionsByGeneralPlans)"
    }

    /**
     * Equality depends only on the plan list, compared element by element through each element's
     * `equals`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionsDiscountResponse) return false

        if (promotionsByGeneralPlans != other.promotionsByGeneralPlans) return false

        return true
    }

    override fun hashCode(): Int {
        return promotionsByGeneralPlans?.hashCode() ?: 0
    }
}
