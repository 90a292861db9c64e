/*
 * Uses RecyclerView's default animations but turns off the cross-fade for items changed in place.
 */
package framework.support.core.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Animates adds, moves and removals; rows changed in place (such as the order countdown ticking
 * every second) are redrawn without a cross-fade.
 */
public class ListItemAnimator extends DefaultItemAnimator {

    public ListItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
