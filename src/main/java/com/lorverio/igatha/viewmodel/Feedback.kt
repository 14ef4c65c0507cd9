/*
 * Holds a user's feedback answers and turns them into one JSON object string, nesting the reasons
 * and custom usage under "usage" and adding fixed device and key tags.
 */
package com.lorverio.igatha.viewmodel

import org.json.JSONArray
import org.json.JSONObject

data class Feedback(
    val usageReasons: Set<UsageReason>,
    val customUsage: String,
    val ideas: String,
    val email: String
) {
    /**
     * Declared in the class body, so these are left out of the data class's equals, hashCode and
     * copy.
     */
    private val device = "android"
    private val key = "android-usage-feedback-v1.0.0"

    fun toJson(): String {
        val json = JSONObject()
        val usage = JSONObject().apply {
            // Reasons are sent as their display strings, in the set's iteration order.
            put("reasons", JSONArray(usageReasons.map { it.displayString }))
            put("custom", customUsage)
        }

        json.put("usage", usage)
        json.put("ideas", ideas)
        json.put("email", email)
        json.put("device", device)
        json.put("key", key)

        return json.toString()
    }
}
