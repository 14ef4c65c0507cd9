package com.lorverio.igatha.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorverio.igatha.ui.component.Section
import com.lorverio.igatha.ui.theme.IgathaTheme

/**
 * The app's one setting. Title and back icon come from settingsTitle and settingsBackIcon, so
 * no lambda here may capture nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsView(
    isProximityScanningEnabled: Boolean,
    onProximityScanningChange: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = settingsTitle,
                navigationIcon = { IconButton(onClick = onBack, content = settingsBackIcon) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surfaceContainer),
        ) {
            Section(
                header = "Proximity",
                footer = "Scans over Bluetooth for people nearby who are seeking help.",
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "Proximity scanning", modifier = Modifier.weight(1f))
                    Switch(checked = isProximityScanningEnabled, onCheckedChange = onProximityScanningChange)
                }
            }
        }
    }
}

@ThemePreview
@Composable
fun SettingsViewPreview() {
    IgathaTheme(content = settingsViewPreviewBody)
}
