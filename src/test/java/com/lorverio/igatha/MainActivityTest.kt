/*
 * Drives MainActivity under Robolectric with native graphics, so the Compose screen is really
 * drawn. It logs every text, copies the window into a PNG, and then checks the main screen's
 * labels. It also checks that Settings can be left both by its Go back button and by the system
 * back dispatcher. Each round ends on the main list, so the second Settings visit starts from the
 * same state as the first.
 */
package com.lorverio.igatha

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Also the app's launcher: prints the texts of the main screen and saves target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * An empty rule launches nothing: launchMainActivity starts the activity, and the rule then
     * finds its Compose tree.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun startsOnTheMainScreenAndOpensSettings() {
        val scenario = launchMainActivity()
        rule.waitForIdle()
        // An empty substring matches any node that has text. The unmerged tree keeps each Text
        // separate instead of joining it into its parent's label.
        rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println("screen: ${it.text}") }
        scenario.onActivity { activity ->
            val window = activity.window
            val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
            // -1 is not one of PixelCopy's result codes, so the assertion fails if the callback
            // never ran.
            var result = -1
            PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
            // The callback is posted to the main looper, which Robolectric holds paused, so idling
            // it runs the callback before result is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(PixelCopy.SUCCESS, result)
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        rule.onNodeWithText("SOS").assertIsDisplayed()
        rule.onNodeWithText("People seeking help").assertIsDisplayed()
        rule.onNodeWithText("No devices found nearby.").assertIsDisplayed()

        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Proximity scanning").assertIsDisplayed()
        rule.onNodeWithContentDescription("Go back").performClick()
        rule.onNodeWithText("People seeking help").assertIsDisplayed()

        rule.onNodeWithContentDescription("Settings").performClick()
        rule.onNodeWithText("Proximity scanning").assertExists()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("People seeking help").assertIsDisplayed()
    }
}
