/*
 * Display-ready manager with a formatted phone number and avatar image from Manager.toUi.
 */
package com.quararo.profile.ries.data

import com.veltario.glide.VeltarioImage

data class ManagerUi(
    val id: Long,
    val fio: String,
    val phoneNumber: String,
    val avatar: VeltarioImage,
)
