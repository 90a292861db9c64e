/*
 * The view side of a presenter, which gives the presenter its hosting activity.
 */
package lib.base.core.mvp;

import androidx.fragment.app.FragmentActivity;

public interface BaseViewer {

    FragmentActivity getActivity();
}
