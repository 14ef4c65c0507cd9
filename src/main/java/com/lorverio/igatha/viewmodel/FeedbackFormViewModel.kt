package com.lorverio.igatha.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.lorverio.igatha.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.IOException

class FeedbackFormViewModel(application: Application) : AndroidViewModel(application) {
    private val feedbackService: FeedbackService =
        HttpFeedbackService(application.getString(R.string.feedback_endpoint))

    private val usageReasons = MutableStateFlow<Set<UsageReason>>(emptySet())

    private val _formState = MutableStateFlow<FormState>(FormState.Idle)
    val formState: StateFlow<FormState> = _formState.asStateFlow()

    private val _submissionResult = MutableStateFlow<SubmissionResult?>(null)
    val submissionResult: StateFlow<SubmissionResult?> = _submissionResult.asStateFlow()

    private val _hasCustomUsage = MutableStateFlow(false)
    val hasCustomUsage: StateFlow<Boolean> = _hasCustomUsage.asStateFlow()

    private val _customUsage = MutableStateFlow("")
    val customUsage: StateFlow<String> = _customUsage.asStateFlow()

    private val _ideas = MutableStateFlow("")
    val ideas: StateFlow<String> = _ideas.asStateFlow()

    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()

    fun isUsageReasonSelected(reason: UsageReason): Boolean = reason in usageReasons.value

    fun toggleUsageReason(reason: UsageReason) {
        usageReasons.value = usageReasons.value.let { if (reason in it) it - reason else it + reason }
        _hasCustomUsage.value = UsageReason.OTHER in usageReasons.value
    }

    fun updateCustomUsage(text: String) {
        _customUsage.value = text
    }

    fun updateIdeas(text: String) {
        _ideas.value = text
    }

    fun updateEmail(text: String) {
        _email.value = text
    }

    suspend fun submit() {
        _formState.value = FormState.Submitting
        try {
            feedbackService.submit(Feedback(usageReasons.value, _customUsage.value, _ideas.value, _email.value))
            _submissionResult.value = SubmissionResult.Success
        } catch (e: IOException) {
            _submissionResult.value = SubmissionResult.Error(e.message ?: e.toString())
        } finally {
            _formState.value = FormState.Idle
        }
    }

    fun dismissAlert() {
        _submissionResult.value = null
    }
}
