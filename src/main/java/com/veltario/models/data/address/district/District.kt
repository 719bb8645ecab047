/*
 * Holds a district's id and a title that defaults to String.empty() when omitted.
 */
package com.veltario.models.data.address.district

import com.core.stuffs.string.empty

class District(
        val id: Long,
        val title: String = String.empty())
