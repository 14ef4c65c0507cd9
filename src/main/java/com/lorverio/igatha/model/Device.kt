package com.lorverio.igatha.model

import java.util.Date
import java.util.UUID
import kotlin.math.pow

/**
 * A phone nearby that broadcasts an SOS beacon, as last heard.
 */
data class Device(
    val id: UUID,
    val rssi: Double,
    val lastSeen: Date = Date(),
) {
    val shortName: String
        get() = id.toString().take(8).uppercase()

    /**
     * Distance in metres by the log-distance path-loss model.
     */
    fun estimateDistance(): Double = 10.0.pow((TX_POWER - rssi) / (10 * PATH_LOSS_EXPONENT))

    private companion object {
        /** The signal strength, in dBm, at 1 m. */
        const val TX_POWER = -59.0
        const val PATH_LOSS_EXPONENT = 2.0
    }
}
