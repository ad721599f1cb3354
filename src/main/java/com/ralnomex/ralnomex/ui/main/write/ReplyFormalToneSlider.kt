/*
 * Stores each slider value in the view model's formal reply tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class ReplyFormalToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.formalReplyToneSlider.value = value
    }
}
