/*
 * Gives the home ViewPager one CategoryDetailsFragment per category, in list order, so page N
 * shows category N. Titles are empty strings.
 */
package com.zalnelia.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnelia.data.models.Category
import com.zalnelia.ui.home.fragments.CategoryDetailsFragment

class HomeViewPagerAdapter(fragmentManager: FragmentManager, private val categories: List<Category>) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return categories.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    override fun getItem(position: Int): Fragment {
        return CategoryDetailsFragment.newInstance(categories[position])
    }
}
