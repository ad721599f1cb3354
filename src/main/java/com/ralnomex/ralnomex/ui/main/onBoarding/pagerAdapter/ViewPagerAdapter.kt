/*
 * Supplies onboarding pages to a ViewPager, one per drawable id in imageList at the same position.
 * Each page inflates a fresh item layout, adds its root to the container and returns that root as
 * the page key. isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package com.ralnomex.ralnomex.ui.main.onBoarding.pagerAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.ralnomex.ralnomex.databinding.OnBoardingItemBinding

/**
 * One onboarding page per drawable in imageList, in list order.
 */
class ViewPagerAdapter(private val context: Context, private val imageList: List<Int>) : PagerAdapter() {

    override fun getCount(): Int = imageList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = OnBoardingItemBinding.inflate(LayoutInflater.from(context), container, false)
        itemBinding.image.setImageResource(imageList[position])
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
