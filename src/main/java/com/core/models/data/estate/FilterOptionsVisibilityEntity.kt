/*
 * Stores one ObjectBox row per city with a fixed set of boolean flags, grouped under class,
 * street, house and action prefixes.
 */
package com.core.models.data.estate

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Because the id is assignable, callers set cityId themselves, and saving the same cityId again
 * replaces that city's row.
 */
@Entity
data class FilterOptionsVisibilityEntity(
        @Id(assignable = true) var cityId: Long,

        val classCottages: Boolean,
        val streetFlats: Boolean,
        val actionRent: Boolean,
        val classFlats: Boolean,
        val streetOffices: Boolean,
        val classGarages: Boolean,
        val houseFlats: Boolean,
        val houseCottages: Boolean,
        val houseOffices: Boolean,
        val streetCottages: Boolean,
        val classJk: Boolean,
        val classOffices: Boolean,
        val actionSale: Boolean,
        val actionLease: Boolean,
        val actionBuy: Boolean
)
