// Stand-in for com.smarttoolfactory.slider (a colourful Compose slider library): the members
// CustomSlider calls, handing on to androidx.compose.material's Slider with the given icon drawn
// as its thumb.
package com.smarttoolfactory.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** One colour for a slider part (the library also allows brushes; only plain colours are used). */
class SliderBrushColor(val color: Color)

class MaterialSliderColors(val activeTrackColor: SliderBrushColor, val inactiveTrackColor: SliderBrushColor)

object MaterialSliderDefaults {
    fun materialColors(
        activeTrackColor: SliderBrushColor,
        inactiveTrackColor: SliderBrushColor,
    ) = MaterialSliderColors(activeTrackColor, inactiveTrackColor)
}

// Material's thumb is 20dp wide, so its centre runs from 10dp to width - 10dp.
private val THUMB = 20.dp

@Composable
fun ColorfulIconSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    trackHeight: Dp = 4.dp,
    colors: MaterialSliderColors,
    icon: @Composable () -> Unit,
) {
    // Material's track is always 4dp high; trackHeight is accepted for the library's signature.
    BoxWithConstraints(modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            colors = SliderDefaults.colors(
                thumbColor = Color.Transparent,
                activeTrackColor = colors.activeTrackColor.color,
                inactiveTrackColor = colors.inactiveTrackColor.color,
            ),
        )
        val span = valueRange.endInclusive - valueRange.start
        val fraction = if (span > 0f) ((value - valueRange.start) / span).coerceIn(0f, 1f) else 0f
        Box(
            Modifier.offset(x = (maxWidth - THUMB) * fraction).size(THUMB),
            contentAlignment = Alignment.Center,
        ) { icon() }
    }
}
