/*
 * Hosts fragments while keeping its own stack of shown fragments alongside the FragmentManager.
 * showFragment hides every other added fragment, moves the target to the top of the stack and
 * shows it. A back press pops the top fragment, removes it and shows the new top, or finishes the
 * activity when one or no fragment remains. setView assigns fragmentManager, so a subclass that
 * overrides it must call super before showing fragments.
 */
package com.brinevo.shop.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Stack;

public abstract class BaseFragmentActivity<T extends ViewBinding> extends BaseActivity<T> {

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public Stack<Fragment> fragmentStack = new Stack<>();

    @Override
    public void beforeOnCreate(Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
    }

    @Override
    public void setView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
    }

    public void popFragment() {
        if (fragmentStack.size() > 1) {// 弹出当前显示的Fragment，并显示栈里面第二个的Fragment
            Fragment fragment = fragmentStack.pop();
            hideFragment(fragment);
            showFragment(fragmentStack.peek());
        } else {// 没有多余的Fragment，则结束当前Activity
            finish();
        }
    }

    /**
     * Removing an existing entry first keeps each fragment in the stack once, at the top. For
     * example, showing A again on stack A,B gives B,A.
     */
    public final void pushFragment(Fragment fragment) {
        if (fragmentStack.search(fragment) >= 0) {
            fragmentStack.remove(fragment);
        }
        fragmentStack.push(fragment);
    }

    public final void hideFragment(Fragment fragment) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.activity_left_in, R.anim.activity_right_out, R.anim.activity_left_in_back, R.anim.activity_right_out_back);
        fragmentTransaction.remove(fragment);
        // commitNow applies the removal at once, before showFragment opens its own transaction for
        // the next fragment.
        fragmentTransaction.commitNow();
    }

    public void showFragment(Fragment fragment) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.activity_left_in, R.anim.activity_right_out, R.anim.activity_left_in_back, R.anim.activity_right_out_back);
        // Every other fragment is hidden in the same transaction. It is committed with commit, so
        // unlike hideFragment the change is applied later.
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != fragment) fragmentTransaction.hide(f);
        }
        pushFragment(fragment);
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        popFragment();
    }

    @Override
    public void onDestroy() {
        fragmentStack.clear();
        // After this the stack is null, so pushFragment or popFragment would throw
        // NullPointerException.
        fragmentStack = null;
        super.onDestroy();
    }
}
