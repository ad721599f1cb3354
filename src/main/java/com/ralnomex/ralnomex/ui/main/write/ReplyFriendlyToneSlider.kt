/*
 * Stores each slider value in the view model's friendly reply tone.
 */
package com.ralnomex.ralnomex.ui.main.write

internal class ReplyFriendlyToneSlider(
    private val fragment: WriteFragment,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        fragment.viewModel.friendlyReplyToneSlider.value = value
    }
}
