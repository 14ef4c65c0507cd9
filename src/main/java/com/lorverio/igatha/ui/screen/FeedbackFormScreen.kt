/*
 * Hosts the feedback form by getting a FeedbackFormViewModel from its factory, collecting the view
 * model's state flows into Compose state and handing those values and callbacks to
 * FeedbackFormView. User edits go back to the view model through the callbacks. Submission runs in
 * a coroutine scope tied to this composition, and the collected SubmissionResult decides which
 * dialog appears.
 */
package com.lorverio.igatha.ui.screen

import android.app.Application
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorverio.igatha.R
import com.lorverio.igatha.ui.view.FeedbackFormView
import com.lorverio.igatha.viewmodel.FeedbackFormViewModel
import com.lorverio.igatha.viewmodel.FeedbackFormViewModelFactory
import com.lorverio.igatha.viewmodel.FormState
import com.lorverio.igatha.viewmodel.SubmissionResult
import kotlinx.coroutines.launch

@Composable
fun FeedbackFormScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    // The factory takes an Application, so the application context is cast to one.
    val application = context.applicationContext as Application

    // viewModel() keeps one instance per ViewModelStoreOwner across recompositions, and the
    // factory is used only when no instance exists yet.
    val viewModel: FeedbackFormViewModel = viewModel(
        factory = FeedbackFormViewModelFactory(application)
    )

    // Each collected flow triggers a recomposition when it emits, so the view and dialogs always
    // reflect the latest view model values.
    val formState by viewModel.formState.collectAsState()
    val submissionResult by viewModel.submissionResult.collectAsState()

    val hasCustomUsage by viewModel.hasCustomUsage.collectAsState()
    val customUsage by viewModel.customUsage.collectAsState()
    val ideas by viewModel.ideas.collectAsState()
    val email by viewModel.email.collectAsState()

    val scope = rememberCoroutineScope()

    FeedbackFormView(
        formState = formState,
        customUsage = customUsage,
        ideas = ideas,
        email = email,
        hasCustomUsage = hasCustomUsage,
        isUsageReasonSelected = { reason -> viewModel.isUsageReasonSelected(reason) },
        onUsageReasonToggle = { reason -> viewModel.toggleUsageReason(reason) },
        onCustomUsageChange = { text -> viewModel.updateCustomUsage(text) },
        onIdeasChange = { text -> viewModel.updateIdeas(text) },
        onEmailChange = { text -> viewModel.updateEmail(text) },
        onSubmit = {
            if (formState == FormState.Idle) {
                // Taps count only while formState is Idle, so a tap while the form is in any other
                // state launches nothing.
                scope.launch {
                    // This scope is cancelled when the composable leaves composition, which also
                    // cancels a submit still running.
                    viewModel.submit()
                }
            }
        },
        onBackClick = onNavigateBack
    )

    // Handle submission result
    when (val result = submissionResult) {
        is SubmissionResult.Success -> {
            // On success, both dismissing and OK clear the alert first and then navigate back.
            AlertDialog(
                onDismissRequest = {
                    viewModel.dismissAlert()
                    onNavigateBack()
                },
                title = { Text(stringResource(R.string.feedback_success_title)) },
                text = { Text(stringResource(R.string.feedback_success_message)) },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.dismissAlert()
                        onNavigateBack()
                    }) {
                        Text(stringResource(R.string.feedback_ok))
                    }
                }
            )
        }
        is SubmissionResult.Error -> {
            // On error, the dialog only clears the alert, leaving the user on the form with the
            // result's message shown.
            AlertDialog(
                onDismissRequest = { viewModel.dismissAlert() },
                title = { Text(stringResource(R.string.feedback_error_title)) },
                text = { Text(result.message) },
                confirmButton = {
                    TextButton(onClick = { viewModel.dismissAlert() }) {
                        Text(stringResource(R.string.feedback_ok))
                    }
                }
            )
        }
        // A null result shows no dialog.
        null -> { /* No alert to show */ }
    }
}
