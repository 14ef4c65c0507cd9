package com.lorverio.igatha

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The phone's Bluetooth adapter, as Robolectric's shadows hold it. */
fun bluetoothAdapter(): BluetoothAdapter =
    RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter

/** Starts MainActivity as a phone would: the permissions granted and Bluetooth on (or off). */
fun launchMainActivity(bluetoothOn: Boolean = true): ActivityScenario<MainActivity> {
    // The default factory keeps the first test's Application in a static; each test has its own.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }
        .set(null, null)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT,
    )
    shadowOf(bluetoothAdapter()).setState(if (bluetoothOn) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF)
    shadowOf(bluetoothAdapter()).setIsMultipleAdvertisementSupported(true)
    return ActivityScenario.launch(MainActivity::class.java)
}
