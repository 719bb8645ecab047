package com.quararo.profile.ries.dataspace

import com.core.stuffs.string.empty
import com.veltario.models.data.address.DEFAULT_SPACE_CITY_ID
import com.veltario.models.data.address.DEFAULT_SPACE_OFFICE

/**
 * Simple empty profile
 */
val unauthorizedProfile = Profile(
    id = -1L,
    name = String.empty(),
    firstName = String.empty(),
    photo = null,
    workAddressId = DEFAULT_SPACE_OFFICE.officeId,
    office = String.empty(),
    officesIds = null,
    cityId = DEFAULT_SPACE_CITY_ID,
    cityName = String.empty(),
    department = null,
    departmentId = -1L,
    position = String.empty(),
    positionId = -1L,
    manager = null,
    salesDepartmentDirector = null,
    link = null,
    businessCardLink = null,
    callDetection = false,
    notify = true,
    permissions = null,
    hasRoleCRMManager = null,
    hasRoleCRMHeadOfOP = null
)
