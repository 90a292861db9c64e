/*
 * Pager title view whose text stays at 16 sp whether or not it is selected.
 */
package app.ui.widget;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SizedTextView extends SimplePagerTitleView {
    public SizedTextView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int selectTextSize, int unSelectTextSize) {
        super.onDeselected(selectTextSize, unSelectTextSize);
        // Runs after the parent's handling and ignores both size arguments, so whatever size the
        // indicator passes is overridden in both states.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void onSelected(int selectTextSize, int unSelectTextSize) {
        super.onSelected(selectTextSize, unSelectTextSize);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
