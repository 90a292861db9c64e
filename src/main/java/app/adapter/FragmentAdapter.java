/*
 * Serves a list of fragments to a ViewPager; both the page count and the page lookup treat a null
 * list as empty.
 */
package app.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT, so pages receive
        // setUserVisibleHint calls as the user switches between them.
        this(fm, 0);
        this.fragments = fragments;
    }

    // 返回指定位置的 Fragment
    @Override
    public Fragment getItem(int position) {
        if (fragments == null || fragments.size() <= position) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

}
