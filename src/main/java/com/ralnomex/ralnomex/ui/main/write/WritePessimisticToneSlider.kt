/*
 * Holds only the fragment and is itself a (Float) -> Unit, so it can be handed straight to a
 * slider as its change callback.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class WritePessimisticToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    /**
     * Pushes every slider change into the view model, replacing the previous value.
     */
    override fun invoke(value: Float) {
        fragment.viewModel.pessimisticWriteToneSlider.value = value
    }
}
