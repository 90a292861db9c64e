package app.ui.widget;

import android.content.Context;
import android.util.TypedValue;

import j.a.a.a.e.c.e.a;

public class SizedTextView extends a {
    public SizedTextView(Context context) {
        super(context);
    }

    @Override
    public void a(int selectTextSize, int unSelectTextSize) {
        super.a(selectTextSize, unSelectTextSize);
        // Applied after the super call, so both states end at a fixed 16sp; the size arguments are
        // not used here.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void c(int selectTextSize, int unSelectTextSize) {
        super.c(selectTextSize, unSelectTextSize);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
