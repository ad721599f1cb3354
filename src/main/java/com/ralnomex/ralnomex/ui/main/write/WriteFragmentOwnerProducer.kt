/*
 * Wraps one given fragment as a producer function that always returns it.
 */
package com.ralnomex.ralnomex.ui.main.write

import androidx.fragment.app.Fragment

class WriteFragmentOwnerProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
