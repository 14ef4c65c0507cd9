package com.lorverio.igatha.service

import android.Manifest
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import com.lorverio.igatha.model.Device
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Scans over Bluetooth LE for SOS beacons and keeps each device found, by id, in the order first
 * seen.
 */
class ProximityScanner(private val context: Context) {
    private val deviceMap = LinkedHashMap<UUID, Device>()
    private val _devices = MutableStateFlow<List<Device>>(emptyList())
    val devices: StateFlow<List<Device>> = _devices.asStateFlow()

    private var scanner: BluetoothLeScanner? = null

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onResult(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach(::onResult)
        }
    }

    fun start() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_SCAN
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
        if (scanner != null || !context.isGranted(permission)) return
        val adapter = context.bluetoothAdapter()?.takeIf { it.isEnabled } ?: return
        val filter = ScanFilter.Builder().setServiceData(SOS_SERVICE_UUID, ByteArray(0)).build()
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner = adapter.bluetoothLeScanner?.also { it.startScan(listOf(filter), settings, callback) }
    }

    fun stop() {
        scanner?.stopScan(callback)
        scanner = null
    }

    private fun onResult(result: ScanResult) {
        val data = result.scanRecord?.getServiceData(SOS_SERVICE_UUID)
        if (data == null || data.size != 16) return
        val buffer = ByteBuffer.wrap(data)
        val id = UUID(buffer.long, buffer.long)
        deviceMap[id] = Device(id, result.rssi.toDouble())
        _devices.value = deviceMap.values.toList()
    }
}
