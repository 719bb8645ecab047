package com.quararo.profile.ries.data

/**
 * Profile used when unauthorized; both ids are -1 and text fields blank.
 */
val unauthorizedProfile = Profile(
    id = -1,
    agencyId = 0,
    email = "",
    url = "",
    name = null,
    phones = "",
    userTypeId = 23,
    image = null,
    avatarBytes = null,
    commission = "",
    isVerified = true,
    userId = -1,
    login = "",
    type = "",
    activityFrom = 0,
    isOwnerOrSuperior = false,
)
