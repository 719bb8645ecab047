/*
 * Lists the known applications, each with a numeric id and short name.
 */
package com.veltario.models.data.application

enum class Application(val id: Int, val applicationName: String) {
    VELTARIO(4, "MCA"),
    RIES(2, "RA"),
    SPACE(7, "RSA")
}
