/*
 * Start-flow splash screen: it inflates its layout and, once the view exists, posts one delayed
 * main-thread task that navigates onward and finishes the host activity.
 */
package com.ralnomex.ralnomex.ui.start

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.databinding.FragmentSplashBinding

/** Shows the logo, then start_nav_graph's action opens MainActivity and the start screen closes. */
class SplashFragment : Fragment() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSplashBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The block runs on the main looper after SPLASH_MILLIS and needs the fragment still
        // attached, which onDestroyView ensures by cancelling it first.
        handler.postDelayed({
            findNavController().navigate(R.id.action_splashFragment_to_mainActivity)
            requireActivity().finish()
        }, SPLASH_MILLIS)
    }

    override fun onDestroyView() {
        // Null clears every callback and message on this handler, so a view destroyed within 1.5 s
        // never triggers navigation or finish.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * StartApp advances Robolectric's clock by this same value to fire the navigation.
         */
        const val SPLASH_MILLIS = 1500L
    }
}
