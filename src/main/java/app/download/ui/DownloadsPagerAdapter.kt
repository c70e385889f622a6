package app.download.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.CompletedFragment
import renrano.allvideodownloader.hdvideodownloaderapp.fragment.InProgressFragment

/**
 * The two pages of MainTabFragment's pager, in the order of its tabs: the running downloads, then
 * the finished ones grouped by site.
 */
@Suppress("DEPRECATION")
class DownloadsPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) InProgressFragment() else CompletedFragment()
}
