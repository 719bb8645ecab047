/*
 * Turns a list of floor numbers into comma-separated floors and ranges, and reformats a numeric
 * price string using the default locale. buildCorrectIntervals finds runs of consecutive floors.
 * The private inputValue extension then writes each run as a range, as two numbers or as one
 * number.
 */
package com.core.models.data.flat

import java.text.NumberFormat

object HelpersFlatField {
    /**
     * Example: [3,1,2,5,7,8] gives "1-3, 5, 7, 8", because a run of two floors is written as two
     * numbers. An empty list throws from first().
     */
    fun buildCorrectIntervals(values: ArrayList<Int>): String {
        val formattedFloors = arrayListOf<String>()

        if (values.size > 1) {
            // Sorts the caller's list in place.
            values.sort()

            var sequenceStart = values.first()

            var currentFloor = values.first()

            var previousFloor = currentFloor

            // All floors are the same: a single value is enough
            if (values.all { it == sequenceStart }) {
                return sequenceStart.toString()
            }

            values.forEach { floor ->

                val isDifferentElement = previousFloor != floor

                if (isDifferentElement) {

                    currentFloor = floor

                    val isNextElement = previousFloor + 1 == floor

                    if (!isNextElement) {
                        formattedFloors.inputValue(sequenceStart, previousFloor)

                        sequenceStart = currentFloor
                    }

                    if (floor == values.last()) {
                        formattedFloors.inputValue(sequenceStart, floor)
                    }

                    previousFloor = floor
                }
            }
        } else {
            formattedFloors.add(values.first().toString())
        }


        return formattedFloors.joinToString(", ")
    }

    fun tranformPriceToCorrectFormat(price: String): String {
        return NumberFormat.getInstance().format(price.toDouble())
    }

    private fun ArrayList<String>.inputValue(startPoint: Int, endPoint: Int): ArrayList<String> {
        val difference = endPoint - startPoint
        when {
            difference > 1 -> this.add("$startPoint-$endPoint")
            difference == 1 -> {
                this.add(startPoint.toString())
                this.add(endPoint.toString())
            }
            endPoint == startPoint -> this.add(startPoint.toString())
        }
        return this
    }
}
