package com.ralnomex.ralnomex.ui.main.write

/**
 * Pushes every slider change into the view model, replacing the previous value.
 */
class PessimisticToneSliderListener(private val fragment: WriteFragment): Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        fragment.viewModel.pessimisticWriteToneSlider.value = p1
    }
}
