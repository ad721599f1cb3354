/*
 * Stores each slider value in the view model's friendly improve tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class ImproveFriendlyToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.friendlyImproveToneSlider.value = value
    }
}
