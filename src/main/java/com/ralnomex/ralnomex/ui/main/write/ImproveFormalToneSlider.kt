/*
 * Stores each slider value in the view model's formal improve tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class ImproveFormalToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.formalImproveToneSlider.value = value
    }
}
