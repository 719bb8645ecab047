/*
 * Four named verification states; the enum carries no data or behaviour.
 */
package com.veltario.models.data.ticket.lawyer.onlinecontract

enum class StatusVerify {
    NONE,
    SMS,
    LOADER,
    SENDED
}
