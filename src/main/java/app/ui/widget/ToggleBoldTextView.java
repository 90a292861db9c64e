/*
 * Pager title view that keeps a fixed 14 sp size and marks the selected title with fake bold text.
 */
package app.ui.widget;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ToggleBoldTextView extends SimplePagerTitleView {
    public ToggleBoldTextView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int selectTextSize, int unSelectTextSize) {
        super.onDeselected(selectTextSize, unSelectTextSize);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Bold is set on the paint rather than through a typeface, so it has to be turned off
        // here; both size arguments are ignored in favour of 14 sp.
        getPaint().setFakeBoldText(false);
    }

    @Override
    public void onSelected(int selectTextSize, int unSelectTextSize) {
        super.onSelected(selectTextSize, unSelectTextSize);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getPaint().setFakeBoldText(true);
    }
}
