/*
 * Phone state used while creating a record; it holds a single phone that starts with an empty
 * value and id -1. Reads return that phone, updatePhone replaces it, and additions are dropped.
 */
package com.quararo.ticketsries.dataspace.ticket.edit.phones

import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.models.data.ticket.client.PhonesParams

data class CreatePhoneState(
    private var phone: PhonesParams = phoneWithValue(String.empty())
) : PhoneState() {
    companion object {
        /**
         * Because -1 is also the first id createNewPhoneId tries, that method returns -2 while
         * this phone is in the list.
         */
        fun phoneWithValue(value: String): PhonesParams {
            return PhonesParams(id = -1, value = value)
        }
    }

    override val elements: List<ScreenElement>? = null

    /**
     * index is ignored, so any index, including an out-of-range one, returns the single phone.
     */
    override fun getPhoneByIndex(index: Int): PhonesParams {
        return phone
    }

    override val phoneList: List<PhonesParams>
        get() = listOf(phone)

    override fun updatePhone(updatedPhone: PhonesParams) {
        phone = updatedPhone
    }

    /**
     * No-op, so phoneList always has one element.
     */
    override fun addPhone(phone: PhonesParams) {}
}
