/*
 * Stores each slider value in the view model's pessimistic improve tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class ImprovePessimisticToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.pessimisticImproveToneSlider.value = value
    }
}
