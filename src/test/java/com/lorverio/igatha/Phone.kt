package com.lorverio.igatha

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import androidx.test.core.app.ActivityScenario
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone's Bluetooth adapter, as Robolectric's shadows hold it. */
fun bluetoothAdapter(): BluetoothAdapter =
    RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter

/** Starts MainActivity as a phone would: the permissions granted and Bluetooth on (or off). */
fun launchMainActivity(bluetoothOn: Boolean = true): ActivityScenario<MainActivity> {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT,
    )
    shadowOf(bluetoothAdapter()).setState(if (bluetoothOn) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF)
    shadowOf(bluetoothAdapter()).setIsMultipleAdvertisementSupported(true)
    return ActivityScenario.launch(MainActivity::class.java)
}
