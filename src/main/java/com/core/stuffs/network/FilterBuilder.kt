/*
 * Builds a request filter string through a DSL. Each comparison appends one entry such as ["=",
 * "name", "a"] to filters, and build joins the entries with ", ". The and and or functions add an
 * open head such as ["AND", run their block, and then close the last entry, which nests the group.
 */
package com.core.stuffs.network

/**
 * Этот класс нужен для составления строки фильтрации для запроса.
 */
class FilterBuilder {

    private val filters = ArrayList<String>()

    /**
     * Этот метод составляет строку для запроса.
     */
    fun build() = filters.joinToString()

    private fun add(sign: String, field: String, value: Any?) {
        // Strings get double quotes and numbers stay bare. An array becomes a bracketed list whose
        // items are formatted the same way, and anything else, including null, uses toString.
        val innerValue = when (value) {
            is String -> "\"$value\""
            is Number -> value.toString()
            is Array<*> -> value.joinToString(prefix = "[", postfix = "]") { item ->
                when (item) {
                    is String -> "\"$item\""
                    is Number -> item.toString()
                    else -> item.toString()
                }
            }
            else -> value.toString()
        }
        filters.add(
            """["$sign", "$field", $innerValue]"""
        )
    }
    /**
     * An empty list adds no entry, so the field is left unfiltered.
     */
    infix fun String.inIntList(value: List<Int>) {
        if (value.isNotEmpty()) `in`(value.toTypedArray())
    }

    infix fun String.inLongList(value: List<Long>) {
        // Each Long is written in full, with all of its 64 bits.
        if (value.isNotEmpty()) `in`(value.toTypedArray())
    }
    infix fun String.inStringList(value: List<String>) {
        if (value.isNotEmpty()) `in`(value.toTypedArray())
    }

    /**
     * With nesting, or { and { "a" greater 1 } } closes the last entry twice, and the result is
     * ["OR", ["AND", [">", "a", 1]]].
     */
    infix fun and(value: () -> Unit) {
        filters.add("""["AND"""")
        value()
        insertBrackets()
    }

    /**
     * If the block adds nothing, the bracket closes the head itself, which gives ["OR"].
     */
    infix fun or(value: () -> Unit) {
        filters.add("""["OR"""")
        value()
        insertBrackets()
    }

    infix fun String.equals(value: Any) = add("=", this, value)

    infix fun String.greater(value: Any) = add(">", this, value)

    infix fun String.greaterOrEquals(value: Any) = add(">=", this, value)

    infix fun String.lessOrEquals(value: Any) = add("<=", this, value)

    infix fun String.like(value: Any) = add("like", this, value)

    infix fun String.inlike(value: Any) = add("inlike", this, value)

    infix fun String.notEquals(value: Any) = add("<>", this, value)

    infix fun String.notEqualsToField(value: String) = add("!==", this, value)

    /**
     * For example, "id" in arrayOf(1, 2) gives ["in", "id", [1, 2]].
     */
    infix fun <T> String.`in`(value: Array<T>) = add("in", this, value)

    /**
     * This bypasses add: the field is written without quotes, and the value always gets them.
     */
    infix fun String.stContains(value: String) {
        filters.add("""["st_contains", $this, "$value"]""")
    }

    /**
     * JvmName keeps these members apart from the infix extensions, which compile to the same JVM
     * signature.
     */
    @JvmName("inIntListOf")
    fun inIntList(field: String, value: List<Int>) = field.inIntList(value)

    @JvmName("inLongListOf")
    fun inLongList(field: String, value: List<Long>) = field.inLongList(value)

    @JvmName("inStringListOf")
    fun inStringList(field: String, value: List<String>) = field.inStringList(value)

    @JvmName("equalsOf")
    fun equals(field: String, value: Any) = field equals value

    @JvmName("greaterOf")
    fun greater(field: String, value: Any) = field.greater(value)

    @JvmName("greaterOrEqualsOf")
    fun greaterOrEquals(field: String, value: Any) = field.greaterOrEquals(value)

    @JvmName("lessOrEqualsOf")
    fun lessOrEquals(field: String, value: Any) = field.lessOrEquals(value)

    @JvmName("likeOf")
    fun like(field: String, value: Any) = field.like(value)

    @JvmName("inlikeOf")
    fun inlike(field: String, value: Any) = field.inlike(value)

    @JvmName("notEqualsOf")
    fun notEquals(field: String, value: Any) = field.notEquals(value)

    @JvmName("inOf")
    fun <T> `in`(field: String, value: Array<T>) = field.`in`(value)

    /**
     * Only and/or call this, and only after adding their head, so the list is not empty here.
     */
    private fun insertBrackets() {
        filters[filters.lastIndex] = filters.last() + "]"
    }
}
