/*
 * Turns a list of form entries into one Agency by matching each entry's id against the
 * AgencyResponseId ids and copying that entry's data into the matching fields. Linked entries give
 * an id parsed to Long and a display name; plain entries give their string value. The Agency is
 * rebuilt by copy for each match, so it is threaded through the loop in list order.
 */
@file:JvmName("OtherAgencyResponseKt")

package com.quararo.ticketsries.data.remuneration.agency

import com.core.stuffs.numbers.isNotZero
import com.core.stuffs.string.fromAPItoBoolean
import com.quararo.ticketsries.data.remuneration.agency.enum_.AgencyResponseId

/**
 * A null or empty list yields the default Agency; entries whose id matches nothing are skipped,
 * and when two entries share an id the later one wins.
 */
fun List<OtherAgencyResponse>?.toDomain(
): Agency {
    var agency = Agency()
    this?.forEach {
        when (it.idAgency) {
            // A null value gives false.
            AgencyResponseId.IS_OTHER_AGENCY.id -> agency =
                agency.copy(withAnotherAn = it.valueAgency?.fromAPItoBoolean() ?: false)

            // A missing or non-numeric linked id becomes null through toLongOrNull while the name
            // is still taken, e.g. id "abc" with value "Central" gives idAgency null and
            // nameAgency "Central".
            AgencyResponseId.OTHER_AGENCY_ID.id -> agency = agency.copy(
                idAgency = it.relationShipValueResponseAgency?.id?.toLongOrNull(),
                nameAgency = it.relationShipValueResponseAgency?.value
            )

            AgencyResponseId.OA_PRICE.id -> agency = agency.copy(
                price = it.valueAgency
            )

            AgencyResponseId.OA_CITY_ID.id -> agency = agency.copy(
                idCity = it.relationShipValueResponseAgency?.id?.toLongOrNull(),
                nameCity = it.relationShipValueResponseAgency?.value
            )

            AgencyResponseId.OA_DISTRICT_ID.id -> agency = agency.copy(
                idDistrict = it.relationShipValueResponseAgency?.id?.toLongOrNull(),
                nameDistrict = it.relationShipValueResponseAgency?.value
            )

            AgencyResponseId.OA_STREET_ID.id -> agency = agency.copy(
                idStreet = it.relationShipValueResponseAgency?.id?.toLongOrNull(),
                nameStreet = it.relationShipValueResponseAgency?.value
            )

            AgencyResponseId.OA_SERIES_ID.id -> agency = agency.copy(
                idSeries = it.relationShipValueResponseAgency?.id?.toLongOrNull(),
                nameSeries = it.relationShipValueResponseAgency?.value
            )

            // takeIf keeps the value only when isNotZero returns true; otherwise the field is set
            // to null.
            AgencyResponseId.OA_HOUSE_NUM.id -> agency = agency.copy(
                houseNumber = it.valueAgency.takeIf { it.isNotZero() }
            )

            AgencyResponseId.OA_FLOORS_CNT.id -> agency = agency.copy(
                storeys = it.valueAgency
            )

            AgencyResponseId.OA_ROOMS_CNT.id -> agency = agency.copy(
                roomsCount = it.valueAgency
            )

            AgencyResponseId.OA_AREA_HOUSE.id -> agency = agency.copy(
                area = it.valueAgency.takeIf { it.isNotZero() }
            )

            AgencyResponseId.OA_AREA_LAND.id -> agency = agency.copy(
                plotArea = it.valueAgency
            )

            AgencyResponseId.OA_FIO.id -> agency = agency.copy(
                fullName = it.valueAgency
            )

            AgencyResponseId.OA_PHONE.id -> agency = agency.copy(
                buyerPhone = it.valueAgency
            )

            AgencyResponseId.HOUSE_NUMBER.id -> agency = agency.copy(
                flatNumber = it.valueAgency.takeIf { it.isNotZero() }
            )

            AgencyResponseId.OA_FLOOR_NUM.id -> agency = agency.copy(
                floor = it.valueAgency.takeIf { it.isNotZero() }
            )
        }
    }
    return agency
}
