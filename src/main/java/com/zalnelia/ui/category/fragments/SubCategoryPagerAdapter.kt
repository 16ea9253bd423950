/*
 * Supplies a FragmentPagerAdapter with one SubCategoryFragment page per collection. The page count
 * follows the list size, and every page reports an empty title.
 */
package com.zalnelia.ui.category.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnelia.data.models.Collection

class SubCategoryPagerAdapter(fragmentManager: FragmentManager, private val collections: List<Collection>) :
        FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // A fresh fragment is built for the collection at this position, so the position must lie
        // within the list bounds.
        return SubCategoryFragment.newInstance(collections[position])
    }

    override fun getCount(): Int {
        return collections.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }

}
