package com.lorverio.igatha

import androidx.activity.compose.setContent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.lorverio.igatha.ui.screen.FeedbackFormScreen
import com.lorverio.igatha.ui.theme.IgathaTheme
import com.lorverio.igatha.viewmodel.Feedback
import com.lorverio.igatha.viewmodel.HttpFeedbackService
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class FeedbackFormTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @get:Rule
    val folder = TemporaryFolder()

    private var navigatedBack = false

    /** Composes the screen in an activity as a caller would, fills it in and submits it. */
    private fun fillInAndSubmit() {
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            it.setContent { IgathaTheme { FeedbackFormScreen(onNavigateBack = { navigatedBack = true }) } }
        }
        listOf("Outdoor activities", "Travel", "Other").forEach { scrollTo(it).performClick() }
        scrollTo("Other usage")
        rule.onNode(hasSetTextAction() and hasText("Other usage")).performTextInput("Search and rescue drills")
        scrollTo("Your ideas")
        rule.onNode(hasSetTextAction() and hasText("Your ideas")).performTextInput("Offline maps")
        scrollTo("Email")
        rule.onNode(hasSetTextAction() and hasText("Email")).performTextInput("ana@example.org")
        scrollTo("Submit").performClick()
    }

    private fun scrollTo(text: String): SemanticsNodeInteraction {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        return rule.onNodeWithText(text)
    }

    private fun waitForDialog(title: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }

    /** Runs [block] while the feedback server stub runs as its own process, on port 8080. */
    private fun withFeedbackServer(block: () -> Unit) {
        val server = ProcessBuilder("java", File("stubs/FeedbackServer.java").absolutePath)
            .directory(folder.root)
            .redirectErrorStream(true)
            .start()
        try {
            server.inputStream.bufferedReader().readLine()
            block()
        } finally {
            server.destroy()
            server.waitFor()
        }
    }

    @Test
    fun submitPostsTheFeedbackAndThanks() = withFeedbackServer {
        fillInAndSubmit()
        waitForDialog("Thank you!")

        val kept = JSONObject(File(folder.root, "feedback.jsonl").readText())
        val usage = kept.getJSONObject("usage")
        val reasons = usage.getJSONArray("reasons")
        assertEquals(listOf("Outdoor activities", "Travel", "Other"), List(reasons.length()) { reasons.getString(it) })
        assertEquals("Search and rescue drills", usage.getString("custom"))
        assertEquals("Offline maps", kept.getString("ideas"))
        assertEquals("ana@example.org", kept.getString("email"))
        assertEquals("android", kept.getString("device"))
        assertEquals("android-usage-feedback-v1.0.0", kept.getString("key"))
        rule.onNodeWithText("OK").performClick()
        assertTrue(navigatedBack)
    }

    @Test
    fun aRefusalFromTheServerThrowsNamingTheStatus() = withFeedbackServer {
        val error = assertThrows(IOException::class.java) {
            runBlocking { HttpFeedbackService("http://localhost:8080/elsewhere").submit(Feedback(emptySet(), "", "", "")) }
        }
        assertTrue(error.message, "400" in error.message.orEmpty())
    }

    @Test
    fun aFailedSubmitShowsTheErrorAndKeepsTheForm() {
        fillInAndSubmit()
        waitForDialog("Error")
        rule.onNodeWithText("Connection refused", substring = true).assertExists()

        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Error").assertDoesNotExist()
        assertFalse(navigatedBack)
        scrollTo("Search and rescue drills").assertExists()
        scrollTo("Offline maps").assertExists()
        scrollTo("ana@example.org").assertExists()
    }
}
