/*
 * Pins estimateDistance at two points: -59 dBm gives 1 m, and a signal 20 dB weaker gives 10 m.
 */
package com.lorverio.igatha.model

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class DeviceTest {
    @Test
    fun estimateDistanceFollowsThePathLossModel() {
        assertEquals(1.0, Device(UUID.randomUUID(), -59.0).estimateDistance(), 1e-9)
        assertEquals(10.0, Device(UUID.randomUUID(), -79.0).estimateDistance(), 1e-9)
    }
}
