/*
 * Turns a NewHousesFilter into the request string by feeding each set criterion into one
 * FilterBuilder inside a top-level and-group, then calling build(). Rooms, seller kind and
 * deadlines become nested or-groups. Ranges go through helpers that add only the bounds that are
 * set. The price range can first be converted by a currency.
 */
package com.veltario.filter.newhouses

import com.core.models.data.currency.Currency
import com.core.models.data.currency.modifyPrice
import com.core.models.data.filter.Range
import com.core.models.mnemonics.estate.toRequest as toNewComplexApartmentsRequest
import com.core.stuffs.network.FilterBuilder

fun NewHousesFilter.toRequest(currency: Currency? = null): String {
    val filterBuilder = FilterBuilder().apply {
        and {

            // The rooms group is added only when some room flag or the studio flag is set. For
            // example, with one and four set and no studio, the output is or(rooms in [1], rooms
            // >= 4) and is_studio = 0.
            if (roomsCount.any() || isStudio) {
                or {
                    val equalConditions = listOfNotNull(
                        "1".takeIf { roomsCount.one },
                        "2".takeIf { roomsCount.two },
                        "3".takeIf { roomsCount.three }
                    ).toTypedArray()
                    // When only four rooms or the studio flag is chosen, the list is empty and no
                    // `in` condition is added.
                    if (equalConditions.isNotEmpty()) {
                        `in`("rooms", equalConditions)
                    }
                    if (roomsCount.four) greaterOrEquals("rooms", "4")
                    if (isStudio) equals("is_studio", "1")
                }
                // Without the studio flag, studios are excluded outside the rooms group
                if (!isStudio) {
                    equals("is_studio", "0")
                }
            }

            // Price bounds are converted only when a currency is passed; with a null currency the
            // raw range is used. Either way the range is applied to the price_discount key.
            addRange("price_discount", currency?.let { modifyByCurrency(price, it) } ?: price)
            addRangeExcludeZero("square", square)
            addRange("floor", floorNumber)
            addRange("floors", floorsCount)
            inLongList("newhouses_id", newHouses)
            notEquals("flat_id", excludeId.toString())
            inLongList("newcomplex_id", newComplexes)
            inStringList("keep", repairs.map { it.key })
            addRangeExcludeZero("square_kitchen", squareKitchen)
            inLongList("wall_group_id", wallGroups.map { it.id })
            // This condition is added only when the mapping of newComplexApartments returns a
            // non-null value.
            newComplexApartments.toNewComplexApartmentsRequest()?.let { equals("is_apartment", it) }
            if (excludeFirstFloor) {
                equals("is_first_floor", "0")
            }
            if (excludeLastFloor) {
                equals("is_last_floor", "0")
            }
            if (withDiscount) {
                equals("has_discount", true)
            }
            if (ready) {
                equals("deadline", true)
            }
            if (installment) {
                equals("has_installment", "1")
            }
            if (!flatIds.isNullOrEmpty()) {
                `in`("flat_id", flatIds!!.toTypedArray())
            }
            // With all three seller kinds set, or with none set, no condition is added. With two
            // set and the contractor among them, the result is or(secondary = fromShareholder,
            // active_contractor = true). With shareholder and builder set, it is active_contractor
            // = false. With one set, shareholder gives secondary = true, builder gives secondary =
            // false, and contractor gives active_contractor = true.
            if (!(fromShareholder && fromBuilder && fromContractor)) {
                if ((fromContractor && fromBuilder) || (fromContractor && fromShareholder) || (fromShareholder && fromBuilder)) {
                    if (fromContractor) {
                        or {
                            equals("secondary", fromShareholder)
                            equals("active_contractor", fromContractor)
                        }
                    } else {
                        equals("active_contractor", fromContractor)
                    }

                } else if (fromShareholder || fromBuilder) {
                    equals("secondary", fromShareholder)
                } else if (fromContractor) {
                    equals("active_contractor", true)
                }
            }
            // Each deadline becomes and(deadline_y = year, deadline_q in its quarters), and the
            // deadlines are combined with or.
            if (deadlines.isNotEmpty()) {
                or {
                    deadlines.forEach { deadline ->
                        and {
                            equals("deadline_y", deadline.year)
                            inIntList("deadline_q", deadline.quarters)
                        }
                    }
                }
            }
        }
    }

    return filterBuilder.build()
}


/**
 * Works like addRange, but setting an upper bound also excludes zero. For example, square to 80
 * adds <= 80 and != 0. A lower bound alone does not exclude zero.
 */
private fun FilterBuilder.addRangeExcludeZero(
    key: String,
    range: Range<*>
) {
    if (range.from != null) {
        this.greaterOrEquals(key, range.from!!)
    }
    if (range.to != null) {
        this.lessOrEquals(key, range.to!!)
        this.notEquals(key, 0)
    }
}

private fun FilterBuilder.addRange(
    key: String,
    range: Range<*>
) {
    if (range.from != null) {
        this.greaterOrEquals(key, range.from!!)
    }
    if (range.to != null) {
        this.lessOrEquals(key, range.to!!)
    }
}

/**
 * Applies currency.modifyPrice to each bound that is set; a null bound stays null, so it still
 * adds no condition.
 */
private fun modifyByCurrency(range: Range<Long>, currency: Currency) : Range<Long> {
    return Range(range.from?.let { currency.modifyPrice(it) }, range.to?.let { currency.modifyPrice(it) })
}
