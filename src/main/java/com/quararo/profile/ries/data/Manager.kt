/*
 * Domain manager that builds its display model, picking one phone and wrapping the avatar as an
 * image.
 */
package com.quararo.profile.ries.data

import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage

data class Manager(
    val id: Long,
    val fio: String,
    private val phone: String,
    private val avatar: String,
    private val workPhone: String
) {
    /**
     * Only an exactly empty workPhone falls back to phone; a whitespace value is still formatted.
     */
    fun toUi(phoneNumberFormatter: PhoneNumberFormatter, region: String): ManagerUi {
        return ManagerUi(
            id = id,
            fio = fio,
            phoneNumber = phoneNumberFormatter.toAsYouTypeFormat(
                workPhone.takeIf { it != String.empty() } ?: phone,
                region
            ),
            avatar = VeltarioImage.create(avatar)
        )
    }
}
