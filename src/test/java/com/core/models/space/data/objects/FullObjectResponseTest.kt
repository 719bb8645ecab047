package com.core.models.space.data.objects

import android.app.Application
import com.core.models.space.data.objects.`object`.FullObjectResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An object's card as the Space API sends it (getObjectCard), mapped to the domain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullObjectResponseTest {

    @Test
    fun aCardSentWithoutPhotosAndLayoutsMapsToEmptyLists() {
        val response = Gson().fromJson("""{"id":7002,"status":1,"objectType":1,"ticketType":1,"price":5200000,"currencyId":1,
            "area":38.0,"floor":5,"numFloors":12,"numRooms":1,"officeId":1,"desc":"Mira 12"}""", FullObjectResponse::class.java)
        val card = response.toDomain(emptyList())
        // Joining the two lists checks both at once: an element in either one fails the test.
        assertEquals(emptyList<Any>(), card.photos + card.layouts)
        assertEquals(emptyList<Any>(), response.toTicketObject(emptyList()).photos)
    }
}
