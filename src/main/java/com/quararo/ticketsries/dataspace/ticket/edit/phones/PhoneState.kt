/*
 * Defines the contract shared by phone-editing states: reading, replacing and adding phones, plus
 * the screen elements to show. createNewPhoneId works for any subclass through phoneList.
 */
package com.quararo.ticketsries.dataspace.ticket.edit.phones

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.models.data.ticket.client.PhonesParams

abstract class PhoneState {
    abstract val elements: List<ScreenElement>?
    abstract fun updatePhone(updatedPhone: PhonesParams)
    abstract fun getPhoneByIndex(index: Int): PhonesParams?
    abstract val phoneList: List<PhonesParams>
    abstract fun addPhone(phone: PhonesParams)

    // First negative id not used by any phone in the list
    fun createNewPhoneId(): Long {
        // Example: ids [-1, -2, 5] make the loop step past -1 and -2 and return -3. A list with no
        // negative ids returns -1.
        val phoneIdList = phoneList.map { it.id }
        var maxId = -1L
        // Counting down from -1 means positive ids never block the search, so the result is always
        // negative.
        while (phoneIdList.contains(maxId)) {
            maxId -= 1
        }
        return maxId
    }
}
