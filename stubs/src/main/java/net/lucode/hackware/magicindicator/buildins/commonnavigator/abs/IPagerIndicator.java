// Stand-in for MagicIndicator's IPagerIndicator: a view that marks the selected one of the navigator's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

public interface IPagerIndicator {

    void onPageSelected(ViewGroup titles, int position);
}
