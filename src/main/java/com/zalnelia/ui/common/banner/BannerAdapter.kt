/*
 * One BannerFragment per banner. As a state pager adapter it may destroy off-screen pages and
 * rebuild them through getItem, and only the visible page is resumed.
 */
package com.zalnelia.ui.common.banner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalnelia.data.models.Banner

class BannerAdapter(fragmentManager: FragmentManager, private val banners: List<Banner>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = banners.size

    override fun getItem(position: Int): Fragment = BannerFragment.newInstance(banners[position])
}
