/*
 * Stores each slider value in the view model's formal write tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class WriteFormalToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.formalWriteToneSlider.value = value
    }
}
