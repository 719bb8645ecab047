/*
 * Parses one colleague as a users-list entry with Gson and maps it to the domain. It then checks
 * isAvailable against the work and user statuses, including after a round trip through the
 * database entity with toDb and back.
 */
package com.core.models.data.specialist

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Colleagues as v1/users/list sends them: whether each can take a client, before and after the specialists' cache. */
class SpecialistResponseTest {

    /**
     * Only the two statuses vary; the name, the phones and the office are the same for every call.
     */
    private fun specialist(workStatus: String, userStatus: String) = Gson().fromJson(
        """{"id":"7","fio":"Ёлкин Пётр","phone":"+79000000001,+79000000002","work_status":"$workStatus","user_status":"$userStatus",
            "office":{"id":1,"city_id":5}}""",
        SpecialistResponseRies::class.java
    ).toDomain()

    @Test
    fun aWorkingActiveColleagueIsAvailableAndStaysSoInTheCache() {
        val colleague = specialist("working", "active")
        // The mapping turns the leading Ё into Е but keeps the ё in Пётр. It keeps only the first
        // of the comma-separated phones and takes the city id from the office.
        assertEquals(listOf("Елкин Пётр", "+79000000001", 5L), listOf(colleague.fio, colleague.phone, colleague.cityId))
        assertTrue(colleague.isAvailable())
        assertTrue(colleague.toDb().toDomain().isAvailable())
    }

    @Test
    fun aDeletedColleagueIsNotAvailableAndNoTicketsCountsOnlyForAPersonalManager() {
        assertFalse(specialist("working", "deleted").isAvailable())
        assertFalse(specialist("no_tickets", "active").isAvailable())
        // no_tickets makes a colleague unavailable unless the caller passes isPersonalManager =
        // true.
        assertTrue(specialist("no_tickets", "active").isAvailable(isPersonalManager = true))
    }
}
