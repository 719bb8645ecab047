package com.veltario.filter

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The request filter that looks up an object to share: the object's active record in the city, flats only under
 * the one action asked, or in the class list with the other classes when several actions are asked.
 */
class SharingRequestTest {

    private val classes = listOf(EstateClass.FLATS, EstateClass.COTTAGES)

    @Test
    fun flatsWithOneActionAreMatchedOnlyUnderThatAction() {
        assertEquals(
            JsonParser.parseString(
                """["AND", ["like", "id", 7], ["=", "status", "active"], ["=", "city_id", 1],
                   ["OR", ["AND", ["=", "class", "flats"], ["=", "action", "sale"]], ["AND", ["in", "class", ["cottages"]]]]]"""
            ),
            JsonParser.parseString(toSharingRequest(7, 1, classes, listOf(TenantAction.SALE)))
        )
    }

    @Test
    fun flatsWithSeveralActionsJoinTheClassList() {
        assertEquals(
            JsonParser.parseString(
                """["AND", ["like", "id", 7], ["=", "status", "active"], ["=", "city_id", 1],
                   ["OR", ["AND", ["in", "class", ["flats", "cottages"]]]]]"""
            ),
            JsonParser.parseString(toSharingRequest(7, 1, classes, listOf(TenantAction.SALE, TenantAction.RENT)))
        )
    }
}
