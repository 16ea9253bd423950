/*
 * Supplies two download tabs with empty titles. Position 0 builds the active-downloads list and
 * position 1 builds the finished list.
 */
package com.zalnelia.ui.download.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DownloadPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    override fun getItem(position: Int): Fragment {
        return DownloadFragment.newInstance(position == 0)
    }

    override fun getCount(): Int {
        return 2
    }
}
