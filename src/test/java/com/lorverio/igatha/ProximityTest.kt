/*
 * Checks how BLE advertisements become rows in the list of people seeking help. receive feeds a
 * hand-built service-data record straight into the callback of the app's only active scan. The
 * tests then read the rows, the details screen and the scanner's shadow. The last test closes one
 * activity and launches another to show that the scanning switch outlasts the activity.
 */
package com.lorverio.igatha

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProximityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val id = UUID.fromString("0a1b2c3d-4e5f-4a6b-8c7d-9e0f1a2b3c4d")

    private fun activeScans() = shadowOf(bluetoothAdapter().bluetoothLeScanner).activeScans

    /** Hands the scan an advertisement whose service data (16-bit UUID FFF5) is [serviceData]. */
    private fun receive(serviceData: ByteArray, rssi: Int) {
        // Byte 0 counts the bytes after it: the AD type 0x16 (service data with a 16-bit UUID),
        // the UUID FFF5 in little-endian order, and then the payload. A 16-byte beacon gives a
        // length of 19.
        val record = byteArrayOf((3 + serviceData.size).toByte(), 0x16, 0xF5.toByte(), 0xFF.toByte()) + serviceData
        val device = bluetoothAdapter().getRemoteDevice("00:11:22:33:44:55")
        // single() fails unless exactly one scan is running, so a second scan or no scan breaks
        // every test that calls this.
        activeScans().single().scanCallback()!!.onScanResult(
            ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
            ScanResult(device, ScanRecord.parseFromBytes(record), rssi, 0),
        )
        rule.waitForIdle()
    }

    /**
     * The 16 bytes are the UUID's high long and then its low long, both big-endian: the layout
     * SOSTest reads back from the advertiser.
     */
    private fun beacon(id: UUID) = ByteBuffer.allocate(16).putLong(id.mostSignificantBits).putLong(id.leastSignificantBits).array()

    @Test
    fun beaconsBecomeRowsUpdatedInPlaceAndOthersAreIgnored() {
        launchMainActivity()
        receive(beacon(id), -59)
        // The row's label is the first eight hex digits of the id, uppercased.
        rule.onNodeWithText("0A1B2C3D").assertExists()
        rule.onNodeWithText("1.0 meters away").assertExists()

        receive(beacon(id), -79)
        // The second beacon with the same id must update the existing row. The 4-byte payload is
        // not a full beacon, so its -50 dBm reading must not show.
        receive(beacon(id).copyOf(4), -50)
        rule.onNodeWithText("10.0 meters away").assertExists()
        // One row in total proves that the repeat of the same id replaced the first row instead of
        // adding a new one.
        rule.onAllNodesWithText("meters away", substring = true).assertCountEquals(1)
    }

    @Test
    fun aTappedRowShowsItsDetailsUntilBack() {
        launchMainActivity()
        receive(beacon(id), -79)
        rule.onNodeWithText("0A1B2C3D").performClick()

        rule.onNodeWithText("Device Details").assertExists()
        rule.onNodeWithText(id.toString()).assertExists()
        rule.onNodeWithText("10.0 meters away").assertExists()
        rule.onNodeWithText("-79 dBm").assertExists()
        rule.onNodeWithContentDescription("Go back").performClick()
        rule.onNodeWithText("People seeking help").assertExists()
    }

    @Test
    fun scanningSwitchedOffStopsTheScanAndStaysOff() {
        launchMainActivity().use {
            assertEquals(1, activeScans().size)
            rule.onNodeWithContentDescription("Settings").performClick()
            rule.onNode(isToggleable()).performClick()
            // Turning the switch off must stop the running scan at once, not on the next launch.
            assertEquals(0, activeScans().size)
        }

        launchMainActivity()
        assertEquals(0, activeScans().size)
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNode(isToggleable()).assertIsOff()
    }
}
