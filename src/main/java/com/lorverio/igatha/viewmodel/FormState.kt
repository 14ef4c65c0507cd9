/*
 * Closed set of two form states, Idle and Submitting, allowing exhaustive when checks.
 */
package com.lorverio.igatha.viewmodel

sealed class FormState {
  object Idle : FormState()
  object Submitting : FormState()
}
