/*
 * Holds a fixed placeholder Profile with id and lkId set to -1, blank texts, null optional fields
 * and the default city.
 */
package com.quararo.profile.ries.data

import com.core.models.data.mockup.DEFAULT_CITY_ID

val unauthorizedProfile = Profile(
    id = -1,
    lkId = -1,
    name = "",
    positionId = null,
    position = "",
    cityId = DEFAULT_CITY_ID,
    link = null,
    photo = "",
    department = 0,
    departmentName = "",
    type = "",
    workAddressId = null,
    hasZimbra = false,
)
