package com.ralnomex.ralnomex.keyboard.view.inputmethodview

/**
 * text carries the returned result; a failed request reports its message instead.
 */
interface OnDataAquiredFromAPI {
    fun onDataSuccess(text: String)
    fun onDataError(message: String)
}
