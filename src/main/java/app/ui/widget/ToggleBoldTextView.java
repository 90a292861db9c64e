package app.ui.widget;

import android.content.Context;
import android.util.TypedValue;

import j.a.a.a.e.c.e.a;

public class ToggleBoldTextView extends a {
    public ToggleBoldTextView(Context context) {
        super(context);
    }

    @Override
    public void a(int selectTextSize, int unSelectTextSize) {
        super.a(selectTextSize, unSelectTextSize);
        // Runs after the super call, so this fixed 14sp size is the last one applied; both states
        // share it and differ only in fake bold.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getPaint().setFakeBoldText(false);
    }

    @Override
    public void c(int selectTextSize, int unSelectTextSize) {
        super.c(selectTextSize, unSelectTextSize);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getPaint().setFakeBoldText(true);
    }
}
