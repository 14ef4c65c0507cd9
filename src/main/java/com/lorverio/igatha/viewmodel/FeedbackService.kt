/*
 * Suspending contract for sending one Feedback, returning nothing on success.
 */
package com.lorverio.igatha.viewmodel

interface FeedbackService {
  suspend fun submit(feedback: Feedback)
}
