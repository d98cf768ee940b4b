/*
 * Pairs a Compose Checkbox and label with a hidden MPCheckBox, keeping the visible state in
 * Compose state. Render reads and updates that state on every tap. getMPCheckBox copies the state
 * onto the MPCheckBox when it is called, so read it after the user has chosen.
 */
package com.mirovia.turkiye.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SecureCheckBox(context: Context) {

    private val mpCheckBox = MPCheckBox(context)
    private var isChecked = mutableStateOf(false)

    @Composable
    fun Render(modifier: Modifier = Modifier.size(24.dp), text: String = "MasterPass terms & conditions") {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Checkbox(
                checked = isChecked.value,
                onCheckedChange = { newCheckedState ->
                    isChecked.value = newCheckedState
                },
                modifier = modifier,
            )

            Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

    fun getMPCheckBox(): MPCheckBox {
        // This property assignment calls setChecked with SecureCheckBox as the direct caller,
        // which is on MPCheckBox's allowed list, so the value is accepted.
        mpCheckBox.isChecked = isChecked.value
        return mpCheckBox
    }
}
