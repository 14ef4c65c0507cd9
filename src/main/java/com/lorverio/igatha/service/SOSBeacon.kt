package com.lorverio.igatha.service

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.ParcelUuid
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.nio.ByteBuffer
import java.util.UUID

/**
 * The beacon's one service-data UUID, in its 16-bit form; its data is the 16 bytes of the id of
 * the device that seeks help, so the whole beacon fits a legacy advertisement.
 */
internal val SOS_SERVICE_UUID: ParcelUuid = ParcelUuid.fromString("0000FFF5-0000-1000-8000-00805F9B34FB")

internal fun Context.isGranted(permission: String) =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

internal fun Context.bluetoothAdapter() =
    (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

/**
 * Advertises this phone's SOS beacon over Bluetooth LE and sounds a siren until stopped.
 */
class SOSBeacon(private val context: Context) {
    private val _isSOSActive = MutableStateFlow(false)
    val isSOSActive: StateFlow<Boolean> = _isSOSActive.asStateFlow()

    private var advertiser: BluetoothLeAdvertiser? = null
    private var siren: ToneGenerator? = null

    private val callback = object : AdvertiseCallback() {
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            siren = ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME).apply {
                startTone(ToneGenerator.TONE_CDMA_EMERGENCY_RINGBACK)
            }
            _isSOSActive.value = true
        }

        override fun onStartFailure(errorCode: Int) {
            advertiser = null
        }
    }

    /** The permission is granted, the adapter is on and it can advertise. */
    fun isAvailable(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !context.isGranted(Manifest.permission.BLUETOOTH_ADVERTISE)) {
            return false
        }
        val adapter = context.bluetoothAdapter() ?: return false
        return adapter.isEnabled && adapter.bluetoothLeAdvertiser != null
    }

    fun start(deviceId: UUID) {
        if (advertiser != null || !isAvailable()) return
        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            .setConnectable(false)
            .build()
        val id = ByteBuffer.allocate(16)
            .putLong(deviceId.mostSignificantBits)
            .putLong(deviceId.leastSignificantBits)
            .array()
        val data = AdvertiseData.Builder()
            .setIncludeDeviceName(false)
            .setIncludeTxPowerLevel(false)
            .addServiceData(SOS_SERVICE_UUID, id)
            .build()
        advertiser = context.bluetoothAdapter()?.bluetoothLeAdvertiser?.also {
            it.startAdvertising(settings, data, callback)
        }
    }

    fun stop() {
        advertiser?.stopAdvertising(callback)
        advertiser = null
        siren?.release()
        siren = null
        _isSOSActive.value = false
    }
}
