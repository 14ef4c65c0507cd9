/*
 * Lets ViewModelProvider create FeedbackFormViewModel with the Application; asking for any other
 * class throws IllegalArgumentException.
 */
package com.lorverio.igatha.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FeedbackFormViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom also matches supertypes of FeedbackFormViewModel, so the unchecked cast
    // below holds.
    if (modelClass.isAssignableFrom(FeedbackFormViewModel::class.java)) {
      return FeedbackFormViewModel(application) as T
    }
    throw IllegalArgumentException("Unknown ViewModel class")
  }
}
