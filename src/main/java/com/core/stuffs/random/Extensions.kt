/*
 * Builds random strings from spaces and ASCII letters using the receiver Random.
 */
package com.core.stuffs.random

import kotlin.random.Random

fun Random.randomText(count: Int): String {
    val list = arrayListOf<Char>()

    // Twenty spaces among 52 letters make each character a space with probability 20/72.
    for (space in 0 until 20)
        list.add(' ')

    list.addAll('a'..'z')
    list.addAll('A'..'Z')

    list.shuffle()

    val result = arrayListOf<Char>()

    for (i in 0 until count)
        result.add(list.random(this))

    return result.joinToString("")
}
