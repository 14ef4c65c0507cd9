/*
 * Covers the SOS button's confirm dialog. Yes starts a BLE advertisement carrying this install's
 * id and plays a siren tone, and Cancel starts neither. Stop ends the advertisement and enables
 * the button again, and with Bluetooth off the button is disabled. Results are read from
 * Robolectric's advertiser and tone shadows.
 */
package com.lorverio.igatha

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.lorverio.igatha.viewmodel.ContentViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator
import java.nio.ByteBuffer
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SOSTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun advertiser() = shadowOf(bluetoothAdapter().bluetoothLeAdvertiser)

    private fun confirmSOS(answer: String) {
        rule.onNodeWithText("SOS").performClick()
        rule.onNodeWithText("Are you sure?").assertExists()
        rule.onNodeWithText(answer).performClick()
        // waitForIdle lets the work started by the answer finish before the shadows are read.
        rule.waitForIdle()
    }

    @Test
    fun yesAdvertisesThisInstallsIdAndSoundsTheSiren() {
        val scenario = launchMainActivity()
        lateinit var deviceId: UUID
        // The id is read from the activity's ContentViewModel, so the test compares against the id
        // the running app holds.
        scenario.onActivity { deviceId = ViewModelProvider(it)[ContentViewModel::class.java].deviceId }

        confirmSOS("Yes")

        assertEquals(1, advertiser().advertisementRequestCount)
        // The advertisement must hold exactly one service-data entry. Its bytes are read as two
        // big-endian longs, high bits first, the same layout as ProximityTest's beacon.
        val id = ByteBuffer.wrap(advertiser().lastAdvertisingData.serviceData.values.single())
        assertEquals(deviceId, UUID(id.long, id.long))
        assertTrue(ShadowToneGenerator.getPlayedTones().isNotEmpty())
        rule.onNodeWithText("SOS is active").assertExists()
        rule.onNodeWithText("SOS").assertIsNotEnabled()
    }

    @Test
    fun cancelStartsNothing() {
        launchMainActivity()
        confirmSOS("Cancel")

        assertEquals(0, advertiser().advertisementRequestCount)
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
        rule.onNodeWithText("SOS is active").assertDoesNotExist()
    }

    @Test
    fun stopEndsTheAdvertising() {
        launchMainActivity()
        confirmSOS("Yes")
        rule.onNodeWithText("Stop").performClick()

        // After Yes the count is 1, so 0 here shows that Stop ended the advertisement.
        assertEquals(0, advertiser().advertisementRequestCount)
        rule.onNodeWithText("SOS is active").assertDoesNotExist()
        rule.onNodeWithText("SOS").assertIsEnabled()
    }

    @Test
    fun sosIsUnavailableWithBluetoothOff() {
        launchMainActivity(bluetoothOn = false)
        rule.onNodeWithText("SOS").assertIsNotEnabled()
    }
}
