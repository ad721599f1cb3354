/*
 * Stores each slider value in the view model's friendly write tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class WriteFriendlyToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.friendlyWriteToneSlider.value = value
    }
}
