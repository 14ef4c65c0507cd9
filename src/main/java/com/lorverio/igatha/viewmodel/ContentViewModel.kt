package com.lorverio.igatha.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.lorverio.igatha.model.Device
import com.lorverio.igatha.service.ProximityScanner
import com.lorverio.igatha.service.SOSBeacon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

class ContentViewModel(application: Application) : AndroidViewModel(application) {
    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val sosBeacon = SOSBeacon(application)
    private val proximityScanner = ProximityScanner(application)

    /** This install's own id, the one its SOS beacon carries. */
    val deviceId: UUID = preferences.getString(KEY_DEVICE_ID, null)?.let(UUID::fromString)
        ?: UUID.randomUUID().also { preferences.edit().putString(KEY_DEVICE_ID, it.toString()).apply() }

    private val _isSOSAvailable = MutableStateFlow(false)
    val isSOSAvailable: StateFlow<Boolean> = _isSOSAvailable.asStateFlow()
    val isSOSActive: StateFlow<Boolean> = sosBeacon.isSOSActive
    val devices: StateFlow<List<Device>> = proximityScanner.devices

    private val _isProximityScanningEnabled = MutableStateFlow(preferences.getBoolean(KEY_PROXIMITY_SCANNING, true))
    val isProximityScanningEnabled: StateFlow<Boolean> = _isProximityScanningEnabled.asStateFlow()

    init {
        refresh()
    }

    /** Reads again what the permissions and the adapter allow, as after the permission answer. */
    fun refresh() {
        _isSOSAvailable.value = sosBeacon.isAvailable()
        if (_isProximityScanningEnabled.value) proximityScanner.start()
    }

    fun startSOS() = sosBeacon.start(deviceId)

    fun stopSOS() = sosBeacon.stop()

    fun setProximityScanning(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_PROXIMITY_SCANNING, enabled).apply()
        _isProximityScanningEnabled.value = enabled
        if (enabled) proximityScanner.start() else proximityScanner.stop()
    }

    override fun onCleared() {
        sosBeacon.stop()
        proximityScanner.stop()
    }

    private companion object {
        const val PREFERENCES = "igatha"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_PROXIMITY_SCANNING = "proximity_scanning"
    }
}
