/*
 * Stores each slider value in the view model's pessimistic reply tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class ReplyPessimisticToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.pessimisticReplyToneSlider.value = value
    }
}
