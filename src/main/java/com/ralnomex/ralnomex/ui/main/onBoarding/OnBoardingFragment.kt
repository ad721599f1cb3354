/*
 * Shows a five-page image pager for onboarding and removes itself from its fragment manager when
 * the user skips or moves past the last page. A page-change listener sets each page's title,
 * description and colours and logs an analytics screen event. The write button runs
 * checkKeyboardEnabled, which asks the input method manager whether this package is an enabled
 * keyboard. If it is not, and no dialog with the shared tag is already shown, it shows the enable
 * dialog. It then reads the default input method setting and either shows a toast or opens the
 * system picker. The enabledKeyboard and shouldFinish flags are written along these paths.
 */
package com.ralnomex.ralnomex.ui.main.onBoarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralnomex.ralnomex.MainApplication
import com.ralnomex.ralnomex.R
import com.ralnomex.ralnomex.databinding.FragmentOnBoardingBinding
import com.ralnomex.ralnomex.keyboard.view.dialog.CustomDialog
import com.ralnomex.ralnomex.ui.main.onBoarding.pagerAdapter.ViewPagerAdapter
import me.relex.circleindicator.CircleIndicator

class OnBoardingFragment : Fragment() {

    /**
     * Set false when the enable dialog is shown, and true when the picker is scheduled or the user
     * picks Later.
     */
    private var shouldFinish: Boolean = false
    /**
     * Recomputed from the input method manager on every write tap.
     */
    private var enabledKeyboard: Boolean = false
    lateinit var indicator: CircleIndicator
    lateinit var imageList: List<Int>
    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var binding: FragmentOnBoardingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnBoardingBinding.inflate(layoutInflater, container, false)
        val root = binding.root
        // Each plus creates a new list, so the final list holds five drawables in page order 0 to
        // 4, matching the branches in onPageSelected.
        imageList = ArrayList()
        imageList = imageList + R.drawable.on_boarding_1
        imageList = imageList + R.drawable.on_boarding_2
        imageList = imageList + R.drawable.on_boarding_3
        imageList = imageList + R.drawable.on_boarding_4
        imageList = imageList + R.drawable.on_boarding_5

        viewPagerAdapter = ViewPagerAdapter(requireActivity(), imageList)
        binding.viewPager.adapter = viewPagerAdapter
        // Bound after the adapter is assigned so the indicator has the pager's pages to draw dots
        // for.
        binding.indicator.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Positions 0 to 3 have their own branches; else covers position 4 and any higher
            // index. With five images the else branch is only the last page.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.title.text = requireActivity().getString(R.string.on_boarding_title_1)
                        binding.desc.text = requireActivity().getString(R.string.on_boarding_desc_1)
                        // The same colour resource tints both the title text and the main
                        // background.
                        binding.title.setTextColor(resources.getColor(R.color.on_boarding_screen_1_title))
                        binding.mainBack.setBackgroundColor(resources.getColor(R.color.on_boarding_screen_1_title))
                        MainApplication.analytics.screen("Onboarding 1")
                    }
                    1 -> {
                        binding.title.text = requireActivity().getString(R.string.on_boarding_title_2)
                        binding.desc.text = requireActivity().getString(R.string.on_boarding_desc_2)
                        binding.title.setTextColor(resources.getColor(R.color.on_boarding_screen_2_title))
                        binding.mainBack.setBackgroundColor(resources.getColor(R.color.on_boarding_screen_2_title))
                        MainApplication.analytics.screen("Onboarding 2")
                    }
                    2 -> {
                        binding.title.text = requireActivity().getString(R.string.on_boarding_title_3)
                        binding.desc.text = requireActivity().getString(R.string.on_boarding_desc_3)
                        binding.title.setTextColor(resources.getColor(R.color.on_boarding_screen_3_title))
                        binding.mainBack.setBackgroundColor(resources.getColor(R.color.on_boarding_screen_3_title))
                        MainApplication.analytics.screen("Onboarding 3")
                    }
                    3 -> {
                        binding.title.text = requireActivity().getString(R.string.on_boarding_title_4)
                        binding.desc.text = requireActivity().getString(R.string.on_boarding_desc_4)
                        binding.title.setTextColor(resources.getColor(R.color.on_boarding_screen_4_title))
                        binding.mainBack.setBackgroundColor(resources.getColor(R.color.on_boarding_screen_4_title))
                        MainApplication.analytics.screen("Onboarding 4")
                    }
                    else -> {
                        binding.title.text = requireActivity().getString(R.string.on_boarding_title_5)
                        binding.desc.text = requireActivity().getString(R.string.on_boarding_desc_5)
                        binding.title.setTextColor(resources.getColor(R.color.on_boarding_screen_5_title))
                        binding.mainBack.setBackgroundColor(resources.getColor(R.color.on_boarding_screen_5_title))
                        MainApplication.analytics.screen("Onboarding 5")
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Skipping removes the fragment at once, with no keyboard check.
        binding.skip.setOnClickListener{
            removeFragment()
        }
        binding.cont.setOnClickListener {
            // Index 4 is the last of the five pages, so this literal must change if imageList
            // changes length. On earlier pages the tap advances one page, which also triggers
            // onPageSelected.
            if (binding.viewPager.currentItem == 4)removeFragment()
            else binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        binding.skipKeyboard.setOnClickListener {
            removeFragment()
        }

        // Only this button starts the keyboard enable and default flow.
        binding.write.setOnClickListener {
            // Check if the keyboard is enabled
            checkKeyboardEnabled()
        }

        return root
    }
    /**
     * The method does not return after showing the dialog, so the default-keyboard check below
     * still runs on the same tap.
     */
    private fun checkKeyboardEnabled() {
        val im = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is enabled if this app is among the enabled input methods
        enabledKeyboard = im.enabledInputMethodList.any { info ->
            info.packageName.equals(requireActivity().packageName)
        }
        // Check if the dialog is currently visible
        val isDialogVisible = requireActivity().supportFragmentManager.findFragmentByTag("custom_dialog_tag") != null
        // Check if the keyboard is enabled
        if (!enabledKeyboard && !isDialogVisible) {
            // Display dialog to enable keyboard
            showEnableKeyboardDialog()
            // Set shouldFinish flag to false
            shouldFinish = false
        }
        // Check if the keyboard is already set as default
        val currentInputMethod = Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        // The setting holds a component string such as package/.Service, so a substring match on
        // the package name detects this keyboard.
        if (currentInputMethod.contains(requireActivity().packageName)) {
            // The keyboard is already set as default
            Toast.makeText(requireActivity(), "Paragraph AI is already selected as your keyboard", Toast.LENGTH_SHORT).show()
        } else {
            // The keyboard is enabled but not set as default
            if (enabledKeyboard && !currentInputMethod.contains(requireActivity().packageName)) {
                // Show the input method picker to change keyboard
                Handler().postDelayed({
                    im.showInputMethodPicker()
                },500)
                // Set shouldFinish flag to true
                shouldFinish = true
            }
        }
    }




    /**
     * The listener closes over this fragment, so its callbacks call startActivity and set
     * shouldFinish on it.
     */
    private fun showEnableKeyboardDialog() {
        // Display dialog with instructions to enable keyboard
        val customDialog = CustomDialog.Builder()
            .title("Enable keyboard")
            .message("Enable the RalnoMex custom keyboard in your settings")
            .positiveText("OK")
            .negativeText("Later")
            .listener(object : CustomDialog.Listener {
                override fun onPositiveSelect(dialog: CustomDialog) {
                    // User selected OK button
                    dialog.dismiss()
                    // Opens the system list of input methods, where the user can switch this
                    // keyboard on. A later write tap re-checks the result.
                    startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                }

                override fun onNegativeSelect(dialog: CustomDialog) {
                    // User selected Later button
                    dialog.dismiss()
                    // Later only dismisses the dialog and sets the flag. The fragment stays
                    // visible.
                    shouldFinish = true
                }
            })
            .build()

          // Shown on the activity's manager, which is the same manager checkKeyboardEnabled
          // searches by this tag.
          customDialog.show(requireActivity().supportFragmentManager, "custom_dialog_tag")
    }



    /**
     * Looks up whatever fragment occupies this fragment's container id in its manager and removes
     * it. If the manager is null or the container is empty, nothing happens.
     */
    private fun removeFragment() {
        val fragmentManager = fragmentManager
        val fragment = if (fragmentManager != null) {
            fragmentManager.findFragmentById(id)
        } else {
            null
        }
        if (fragment != null) {
            // The non-null assertion holds because fragment can only be non-null when
            // fragmentManager was non-null. commit schedules the removal rather than running it
            // synchronously.
            val ft = fragmentManager!!.beginTransaction()
            ft.remove(fragment)
            ft.commit()
        }
    }

}
