package com.ralnomex.ralnomex.ui.main.write

import androidx.fragment.app.Fragment

public class WriteFragmentOwnerProducer(private val fragment: Fragment): Function0<Fragment> {
    /**
     * Always returns the fragment it was built with.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
