/*
 * Draws a 0 to 4 slider with a white circular thumb, coloring the thumb ring and filled track from
 * the color resource id startColor and the unfilled track indigo. Dragging writes the new position
 * into local remembered state, which redraws the slider, then reports it through onValueChange;
 * because that state is remembered without a key, later changes to sliderValue do not move the
 * slider.
 */
package com.ralnomex.ralnomex.ui.main.write

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralnomex.ralnomex.R
import com.smarttoolfactory.slider.ColorfulIconSlider
import com.smarttoolfactory.slider.MaterialSliderDefaults
import com.smarttoolfactory.slider.SliderBrushColor

@Composable
fun CustomSlider(startColor: Int, sliderValue: Float, onValueChange: (Float) -> Unit) {
    /**
     * Slider position held locally, seeded once from [sliderValue]
     * */
    val progressState = remember { mutableStateOf(sliderValue) }
    // Reading value here subscribes this composable to the state, so each write from
    // updateProgressFun recomposes it with the new position.
    val currentProgressState = progressState.value
    // Keyed on onValueChange so a new callback from the caller replaces the cached lambda instead
    // of calling a stale one.
    val updateProgressFun: (Float) -> Unit =
        remember(progressState, onValueChange) {
            { p: Float ->
                progressState.value = p
                // Reads back the value just written, so the callback receives p; for example,
                // dragging to 2.5 stores 2.5 and reports 2.5.
                onValueChange(progressState.value)
            }
        }
    ColorfulIconSlider(
        value = currentProgressState,
        icon = {
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .background(
                        colorResource(id = R.color.white),
                        shape = CircleShape
                    )
                    .border(
                        width = 3.dp,
                        color = colorResource(id = startColor),
                        shape = CircleShape
                    )
            )
        },
        colors = MaterialSliderDefaults.materialColors(
            activeTrackColor = SliderBrushColor(
                colorResource(
                    startColor
                )
            ),
            inactiveTrackColor = SliderBrushColor(
                colorResource(
                    id = R.color.indigoColor
                )
            )
        ),
        trackHeight = 4.dp,
        valueRange = 0f..4f,
        onValueChange = updateProgressFun
    )
}
