package com.lorverio.igatha.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.sharp.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lorverio.igatha.R
import com.lorverio.igatha.ui.component.Section
import com.lorverio.igatha.ui.theme.IgathaTheme
import com.lorverio.igatha.viewmodel.FormState
import com.lorverio.igatha.viewmodel.UsageReason

/**
 * A screen that allows users to provide feedback about the app.
 *
 * @param formState The current state of the form.
 * @param customUsage The custom usage reason provided by the user.
 * @param ideas The ideas or suggestions provided by the user.
 * @param email The email provided by the user.
 * @param hasCustomUsage Whether a custom usage reason is selected.
 * @param isUsageReasonSelected Function to check if a reason is selected.
 * @param onUsageReasonToggle Callback when a usage reason is toggled.
 * @param onCustomUsageChange Callback when custom usage text changes.
 * @param onIdeasChange Callback when ideas text changes.
 * @param onEmailChange Callback when email text changes.
 * @param onSubmit Callback when the submit button is clicked.
 * @param onBackClick Callback when the back button is clicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackFormView(
    formState: FormState,
    customUsage: String,
    ideas: String,
    email: String,
    hasCustomUsage: Boolean,
    isUsageReasonSelected: (UsageReason) -> Boolean,
    onUsageReasonToggle: (UsageReason) -> Unit,
    onCustomUsageChange: (String) -> Unit,
    onIdeasChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Both are read once here and passed to every item, so all fields share the same focus and
    // keyboard handling.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The top bar and the body both use surfaceContainer, so the bar blends into the form.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.form_title)) },
                navigationIcon = { BackNavigationIcon(onBackClick = onBackClick) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surfaceContainer,
                ),
            )
        },
    ) { padding ->
        // Container column that wraps the scrollable content.
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainer,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Scrollable content with form sections and submit button
            LazyColumn {
                item { CustomUsageItem(
                    isChecked = hasCustomUsage,
                    customUsageValue = customUsage,
                    onCustomUsageChanged = onCustomUsageChange,
                    isUsageReasonSelected = isUsageReasonSelected,
                    onUsageReasonToggle = onUsageReasonToggle,
                    focusManager = focusManager,
                ) }

                item { IdeasItem(ideas = ideas, onIdeasChange = onIdeasChange, focusManager = focusManager) }

                // These arguments are positional, so their order has to match EmailItem's
                // parameter order.
                item { EmailItem(email, onEmailChange, keyboardController, focusManager) }

                item {
                    // The submit item also receives the keyboard controller and focus manager
                    // alongside onSubmit.
                    SubmitItem(
                        formState = formState,
                        keyboardController = keyboardController,
                        focusManager = focusManager,
                        onSubmit = onSubmit,
                    )
                }

                // This final item pads by the navigation bar's height, so the submit button can
                // scroll clear of the system bar.
                item { Spacer(modifier = Modifier.navigationBarsPadding()) }
            }
        }
    }
}

/**
 * A composable function that displays a single usage reason option.
 * Uses local state to ensure the check mark updates immediately on click,
 * even if the effect of the state change is delayed.
 *
 * @param reason The usage reason to display
 * @param isSelected Whether this reason is currently selected
 * @param onToggle Callback when this reason is toggled
 */
@Composable
private fun UsageReasonItem(
    reason: UsageReason,
    isSelected: Boolean,
    onToggle: () -> Unit,
) {
    // Use an internal mutable state to track the *visual* state immediately.
    // Initialize it with the external `isSelected` value.
    val (isVisuallySelected, setVisuallySelected) = remember(isSelected) {
        // Keyed on isSelected, so the local state is rebuilt from the external value whenever that
        // value changes, discarding any earlier optimistic flip.
        mutableStateOf(isSelected)
    }

    // Keep the internal visual state in sync with the external `isSelected` prop.
    // This handles cases where the external state might change without this item being clicked.
    LaunchedEffect(isSelected) {
        setVisuallySelected(isSelected)
    }

    // clickable comes before padding, so the whole padded row is the touch target, not just the
    // text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Apply the .clickable modifier directly to the Row.
            .clickable {
                // Immediately update the visual state for instant feedback.
                setVisuallySelected(!isVisuallySelected)
                // Then, trigger the actual logic change
                // (which will update the external `isSelected` prop).
                onToggle()
            }
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the check mark leaves, so long labels wrap
        // instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = reason.displayString,
                style = MaterialTheme.typography.bodyLarge,
            )

            // This gap is always present, even when the reason has no example text.
            Spacer(modifier = Modifier.height(4.dp))

            // The example line appears only when exampleString is non-null; its line height is 1.4
            // times the font size, so a 12sp font gives 16.8sp lines.
            reason.exampleString?.let { exampleString ->
                Text(
                    text = exampleString,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineHeight = MaterialTheme.typography.bodySmall.fontSize * 1.4f,
                )
            }
        }

        // The check mark follows the local state rather than isSelected, so it changes on click
        // before onToggle's effect comes back as a new prop.
        if (isVisuallySelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Selected",
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

/**
 * Every usage reason, and the field for a custom usage while [isChecked] (Other is chosen).
 */
@Composable
private fun CustomUsageItem(
    isChecked: Boolean,
    customUsageValue: String,
    onCustomUsageChanged: (String) -> Unit,
    isUsageReasonSelected: (UsageReason) -> Boolean,
    onUsageReasonToggle: (UsageReason) -> Unit,
    focusManager: FocusManager,
) {
    Section(header = "How do you use Igatha?", footer = "Choose all that apply.") {
        UsageReason.entries.forEach { reason ->
            UsageReasonItem(
                reason = reason,
                isSelected = isUsageReasonSelected(reason),
                onToggle = { onUsageReasonToggle(reason) },
            )
        }
        if (isChecked) {
            OutlinedTextField(
                value = customUsageValue,
                onValueChange = onCustomUsageChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                label = { Text(text = "Other usage") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            )
        }
    }
}

@Composable
private fun IdeasItem(
    ideas: String,
    onIdeasChange: (String) -> Unit,
    focusManager: FocusManager,
) {
    Section(header = "Ideas", footer = "What would make Igatha more useful to you?") {
        OutlinedTextField(
            value = ideas,
            onValueChange = onIdeasChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            label = { Text(text = "Your ideas") },
            minLines = 3,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        )
    }
}

@Composable
private fun EmailItem(
    email: String,
    onEmailChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    Section(header = "Contact", footer = "Optional, only used to answer you.") {
        OutlinedTextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            label = { Text(text = "Email") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )
    }
}

/**
 * The submit button; while a submission is under way it says so and takes no taps.
 */
@Composable
private fun SubmitItem(
    formState: FormState,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onSubmit: () -> Unit,
) {
    Button(
        onClick = {
            keyboardController?.hide()
            focusManager.clearFocus()
            onSubmit()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        enabled = formState == FormState.Idle,
    ) {
        Text(text = if (formState == FormState.Submitting) "Submitting…" else "Submit")
    }
}

@Composable
private fun BackNavigationIcon(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(
            imageVector = Icons.AutoMirrored.Sharp.ArrowBack,
            contentDescription = "Go back",
        )
    }
}

/**
 * Preview composable for the feedback form.
 * Shows the form in its default state.
 */
@ThemePreview
@Composable
fun FeedbackFormViewPreview() {
    // The theme wrapper lets MaterialTheme colors resolve; the form is shown idle, with empty
    // fields and no reason selected.
    IgathaTheme {
        FeedbackFormView(
            formState = FormState.Idle,
            customUsage = "",
            ideas = "",
            email = "",
            hasCustomUsage = false,
            isUsageReasonSelected = { false },
            onUsageReasonToggle = { },
            onCustomUsageChange = { },
            onIdeasChange = { },
            onEmailChange = { },
            onSubmit = { },
            onBackClick = { },
        )
    }
}
