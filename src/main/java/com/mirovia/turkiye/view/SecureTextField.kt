/*
 * Collects text in a Compose BasicTextField, keeping the value in Compose state, and hands it to
 * an MPText on request. A LaunchedEffect keyed on the value calls the host's firstSixDigit or
 * firstEightDigit callback when the length is exactly 6 or 8. getMPText copies the current text
 * into the MPText, and getLength reports how many characters are held.
 */
package com.mirovia.turkiye.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SecureTextField(context: Context) {
    private val mpText: MPText = MPText(context)
    private var inputValue by mutableStateOf("")
    private var isUpdating by mutableStateOf(false)

    private var initialText: String = ""
    /**
     * The host assigns these callbacks; the defaults do nothing.
     */
    var firstSixDigit: (String) -> Unit = { }
    var firstEightDigit: (String) -> Unit = { }

    @Composable
    fun Render(
        modifier: Modifier = Modifier
            .background(Color.LightGray)
            .padding(16.dp)
            .focusable(),
        style: TextStyle = TextStyle(color = Color.Black, fontSize = 16.sp)
    ) {
        // The effect restarts on every change of inputValue. Typing a sixth character fires
        // firstSixDigit with those six characters, and deleting back to six fires it again.
        // Pasting straight from 5 to 7 characters fires neither callback.
        LaunchedEffect(inputValue) {
            if (inputValue.length == 6) {
                firstSixDigit(inputValue.take(6))
            }
            if (inputValue.length == 8) {
                firstEightDigit(inputValue.take(8))
            }
        }

        BasicTextField(
            value = inputValue,
            onValueChange = { newText ->
                if (!isUpdating) {
                    isUpdating = true
                    inputValue = newText
                    isUpdating = false
                }
            },
            modifier = modifier,
            textStyle = style
        )
    }

    @Throws(IllegalAccessException::class)
    fun getMPText(): MPText {
        // This is a one-time copy, so the MPText holds the text as of this call and later edits
        // reach it only through another call.
        mpText.composeText =inputValue
        return mpText
    }

    fun getLength(): Int{
        return inputValue.length
    }

}
