/*
 * ObjectBox entity storing home-sales filter settings; every criterion is nullable, so an unset
 * filter stays null.
 */
package com.core.models.data.homesales

import io.objectbox.annotation.Entity

import java.util.Date

@Entity
class HomeSalesFilterEntity(
    var id: Long = 0,
    val status: String? = null,
    val dateOfSale: Date? = null,
    val classType: String? = null,
    val cityId: Long? = null,
    val districtId: Long? = null,
    val streetId: Long? = null,
    val houseDesc: String? = null
)
