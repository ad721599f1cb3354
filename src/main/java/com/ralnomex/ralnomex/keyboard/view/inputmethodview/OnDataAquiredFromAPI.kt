package com.ralnomex.ralnomex.keyboard.view.inputmethodview

/**
 * Only a success path is declared; text carries the returned result.
 */
interface OnDataAquiredFromAPI {
    fun onDataSuccess(text: String)
}
