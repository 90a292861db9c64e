/*
 * Lists the animations a navigation tab can use when it is selected.
 */
package lib.common.base.widget.navigation.tab.anim;

/**
 * Animation a tab plays when it is selected.
 */
public enum TabAnimation {
    BounceIn
}
