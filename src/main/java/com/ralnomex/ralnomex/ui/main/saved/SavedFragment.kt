/*
 * Hands BaseFragment the saved screen's view binding by inflating FragmentSavedBinding and
 * returning its root view, with setup, listener and teardown hooks left empty.
 */
package com.ralnomex.ralnomex.ui.main.saved

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnomex.ralnomex.base.BaseFragment
import com.ralnomex.ralnomex.databinding.FragmentSavedBinding

class SavedFragment : BaseFragment<FragmentSavedBinding>() {
    private val TAG = SavedFragment::class.java.name

    override fun initBindingRef(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSavedBinding {
        // Passing false uses container only for layout params and does not attach the inflated
        // view to it here.
        return FragmentSavedBinding.inflate(inflater, container, false)
    }

    override fun initRoot(): View? {
        return binding?.root
    }

    override fun init() {

    }

    override fun initListener() {


    }

    override fun onDestroy() {

        super.onDestroy()
    }
}
