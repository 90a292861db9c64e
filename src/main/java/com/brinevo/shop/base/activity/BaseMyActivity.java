/*
 * Root base activity that drives screen creation and shared window behavior. onCreate runs
 * beforeOnCreate, and any failure there is only logged. On Android 8.0 it clears the fixed
 * orientation of translucent or floating windows, then calls the framework onCreate. After that it
 * inflates the view binding named by the subclass's type argument and calls setView and then
 * loadData. The class also hides the soft keyboard on touches outside the focused view, applies a
 * default resource configuration, tracks saved state for back handling, and releases presenters on
 * destroy.
 */
package com.brinevo.shop.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.brinevo.shop.R;

import app.common.core.launch.LaunchHelper;
import app.common.core.mvp.PresenterManager;
import lib.base.core.mvp.BasePresenter;
import app.common.core.statusbar.StatusBarUtil;
import app.common.core.statusbar.DarkModeUtil;
import app.common.core.statusbar.ImmersiveUtil;
import lib.base.core.util.ListUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseMyActivity<T extends ViewBinding> extends AppCompatActivity {

    private boolean afterSaveInstanceState;
    private T binding;
    private View mContentView;

    /**
     * 在Android 8.0上清除透明或悬浮Activity的固定屏幕方向。
     */
    private boolean fixOrientation() {
        // Reaches the private mActivityInfo field through reflection and sets its orientation to
        // unspecified. Any failure is logged and reported as false, which leaves the declared
        // orientation in place.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initViewBinding(){
        // Reads the first type argument of the runtime class's direct superclass. The concrete
        // activity must therefore extend a base class directly with its binding type, e.g.
        // SomeActivity extends BaseActivity<SomeBinding>. If the direct superclass takes no type
        // argument, this cast throws ClassCastException.
        Class<T> clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // The binding class needs a static inflate(LayoutInflater). A reflection failure ends
            // creation, since no screen works without its binding.
            Method inflate = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T)inflate.invoke(null, getLayoutInflater());
            // The View overload of setContentView also applies the status bar color and dark mode.
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }

    public void beforeOnCreate(Bundle savedInstanceState) {
        // Runs before the framework onCreate. Any exception an override throws is caught and
        // logged by onCreate.
        ImmersiveUtil.apply(this, 0);
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable and calls ActivityInfo's hidden
            // isTranslucentOrFloating through reflection. On any exception the method returns
            // false, so the Android 8.0 handling is skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 当需要重新设置布局, 而不是直接使用layoutId去设定content时, 覆写此方法返回你新设置的布局View, 同时将layoutId绑定到你新的布局里面 如R.layout.activity_main.
     */
    public View onReplaceRootView(int layoutId) {
        // The root container is inflated without a parent, and layoutId is inflated into its
        // container child. Because View.inflate attaches to the parent it is given and returns
        // that parent, mContentView holds the container view, not the layout's own root.
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_root_container, null);
        mContentView = View.inflate(this, layoutId, view.findViewById(R.id.container));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            beforeOnCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Android 8.0 rejects a fixed orientation on translucent or floating activities during
            // creation, so the orientation is cleared before super.onCreate runs.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
                fixOrientation();
            }
            super.onCreate(savedInstanceState);
            initViewBinding();
            afterSaveInstanceState = false;
            setView(savedInstanceState);
            // loadData runs last, so it can rely on the views that setView prepared.
            loadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Once state is saved, fragment transactions raise IllegalStateException, so back then
        // just finishes, until onResume.
        afterSaveInstanceState = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        afterSaveInstanceState = false;
    }

    @Override
    public void onBackPressed() {
        if (afterSaveInstanceState) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public abstract void loadData();

    @Override
    public void setContentView(int layoutResID) {
        // Layouts set by ID pass through onReplaceRootView first, so they are wrapped in the root
        // container before the View overload runs.
        setContentView(onReplaceRootView(layoutResID));
    }

    public boolean darkMode(){
        return true;//默认使用深色状态栏字体图标
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The status bar is black on every screen. Failures while applying dark mode are logged
        // and ignored.
        StatusBarUtil.setStatusBarColor(this.getWindow(), Color.BLACK);
        if (darkMode()){
            try {
                DarkModeUtil.setDarkMode(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh default Configuration is applied on every call, so values such as the user's
        // font scale are reset to 1 before any resource is read.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    public boolean isDestroyed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        } else {
            return super.isFinishing();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are dropped on Android 8.0 for translucent or floating activities,
        // matching the handling in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public abstract void setView(Bundle savedInstanceState);

    public abstract BasePresenter getPresenter();

    public FragmentActivity getActivity() {
        return this;
    }


    @Override
    public void onDestroy() {
        // getPresenter may return null, so the destroy call is guarded. Both steps run before the
        // framework teardown.
        PresenterManager.unbind(this);
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
        super.onDestroy();
    }

    /**
     * 若需要点击键盘外区域隐藏键盘, 可以在此返回true
     */
    public boolean softInputClickOutsideAutoDismiss() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only an ACTION_DOWN outside the focused view hides the keyboard. The event is still
        // passed to super, so the touch itself is handled as usual.
        if (softInputClickOutsideAutoDismiss()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (ListUtil.isTouchOutside(v, ev, getWindow().getDecorView())) {
                    if (v.getWindowToken() != null) {
                        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager != null) {
                            manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public LaunchHelper getLaunchHelper() {
        return LaunchHelper.from(this);
    }

    /**
     * The slide transition is applied right after the launch, so it animates this start.
     */
    public void startActivityWithAnimationForResult(Intent intent, int requestCode) {
        getLaunchHelper().startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    public void startActivityWithAnimation(Intent intent) {
        getLaunchHelper().startActivity(intent);
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    public void startActivityWithAnimation(Class<? extends Activity> activity) {
        getLaunchHelper().startActivity(activity);
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    public T getBinding() {
        return binding;
    }
}
