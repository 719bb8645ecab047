/*
 * Builds nested JSON-like array text. Each call appends one fragment to a private list, and each
 * nested block runs on a fresh builder whose fragments are embedded in this one. For example,
 * just("a") then select("b") makes build() return [["a"], ["select", ["b"]]].
 */
package com.core.stuffs.network

typealias WithFunc = WithBuilder.() -> Unit

class WithBuilder {

    private val with = mutableListOf<String>()

    // List.toString() renders the entries as a bracketed, comma separated array
    fun build() = with.toString()


    fun just(field: String) {
        with += """["$field"]"""
    }

    fun select(vararg fields: String) {
        with += """["select", [${fields.joinToString { "\"$it\"" }}]]"""
    }

    fun with(block: WithFunc) {
        with += """["with",${WithBuilder().apply(block).build()}]"""
    }

    fun justWithList(fields: List<String>) {
        with += """"with", [${fields.joinToString { "\"$it\"" }}]"""
    }

    @JvmName("compileOf")
    fun compile(field: String, block: WithFunc) = field.compile(block)

    @JvmName("appendBlockOf")
    fun appendBlock(field: String, block: WithFunc) = field.appendBlock(block)

    infix fun String.compile(block: WithFunc) {
        // The nested fragments are joined by a bare comma into the same array as the field. By
        // contrast, with embeds them as their own bracketed list.
        with += """["$this",${WithBuilder().apply(block).with.joinToString(",")}]"""
    }

    infix fun String.appendBlock(block: WithFunc) {
        with += """["$this"],${WithBuilder().apply(block).with.joinToString(",")}"""
    }

}
