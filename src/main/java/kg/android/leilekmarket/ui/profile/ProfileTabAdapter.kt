/*
 * Supplies the profile pager's pages: position 0 gives ActiveAdsFragment, 1 gives
 * InActiveAdsFragment, any other index falls back to ActiveAdsFragment.
 */
package kg.android.leilekmarket.ui.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import kg.android.leilekmarket.ui.profile.myads.ActiveAdsFragment
import kg.android.leilekmarket.ui.profile.myads.InActiveAdsFragment

class ProfileTabAdapter(fm: FragmentManager, private var totalTabs: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ActiveAdsFragment()
            1 -> InActiveAdsFragment()
            else -> ActiveAdsFragment()
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

}
