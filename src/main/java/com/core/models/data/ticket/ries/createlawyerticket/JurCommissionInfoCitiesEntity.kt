/*
 * ObjectBox entity holding one cityId; the default of 0 gives a no-argument constructor.
 */
package com.core.models.data.ticket.ries.createlawyerticket

import io.objectbox.annotation.Entity

@Entity
class JurCommissionInfoCitiesEntity(var cityId: Long = 0)
