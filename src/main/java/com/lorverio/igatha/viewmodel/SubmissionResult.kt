/*
 * Result of a submission: Success, or Error carrying a message string.
 */
package com.lorverio.igatha.viewmodel

sealed class SubmissionResult {
  object Success : SubmissionResult()
  data class Error(val message: String) : SubmissionResult()
}
