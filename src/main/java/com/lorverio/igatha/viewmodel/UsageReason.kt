package com.lorverio.igatha.viewmodel

/**
 * Why someone uses the app, as offered on the feedback form.
 */
enum class UsageReason(val displayString: String, val exampleString: String? = null) {
    OUTDOORS("Outdoor activities", "Hiking, climbing, skiing or sailing"),
    TRAVEL("Travel", "Places without mobile coverage"),
    EMERGENCY_PREPAREDNESS("Emergency preparedness", "Earthquakes, floods and other disasters"),
    PERSONAL_SAFETY("Personal safety"),
    OTHER("Other"),
}
