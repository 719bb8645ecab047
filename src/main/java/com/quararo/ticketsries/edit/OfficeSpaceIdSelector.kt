/*
 * Extracts an office space's nullable officeId through property-reference delegation.
 */
package com.quararo.ticketsries.edit

import com.veltario.models.data.offices.OfficeSpace

internal object OfficeSpaceIdSelector : (OfficeSpace) -> Long? by OfficeSpace::officeId
