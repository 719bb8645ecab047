/*
 * Domain city reference whose toDb copies cityId into a JurCommissionInfoCitiesEntity.
 */
package com.core.models.data.ticket.ries.createlawyerticket

class JurCommissionInfoCities (private val cityId: Long) {

    fun toDb() = JurCommissionInfoCitiesEntity(cityId)

}
