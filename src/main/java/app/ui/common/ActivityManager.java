/*
 * Keeps a static set of live BaseActivity instances so logout can close the app's screens.
 * Activities join through addActivity and leave through removeActivity. appLogout clears the
 * stored profile and token, starts LoginActivity in a new task and posts a sticky RefreshEvent. It
 * then finishes every tracked activity except MainActivity.
 */
package app.ui.common;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.brinevo.shop.ShoppingApplication;
import com.brinevo.shop.base.activity.BaseActivity;
import com.brinevo.shop.ui.home.activity.MainActivity;
import com.brinevo.shop.ui.login.activity.LoginActivity;
import com.brinevo.shop.ui.mine.event.RefreshEvent;

import app.prefs.UserProfile;

import app.common.core.launch.LaunchHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityManager {
    public static List<FragmentActivity> fragmentActivities = new ArrayList<>();
    /**
     * A HashSet has no order, so the "first" activity is whichever one iteration yields. Adding
     * the same activity twice keeps a single entry.
     */
    public static HashSet<BaseActivity> activities = new HashSet<>();
    public final static ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance(){
        return instance;
    }

    //添加Activity
    public void addActivity(BaseActivity activity){
        try {
            // Null or already destroyed activities are never recorded, so finishAllActivities
            // cannot reach them through this set.
            if (activity!=null&&!activity.isDestroyed()) {
                activities.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 关闭除MainActivity外的所有Activity
     */
    public void finishAllActivities() {
        try {
            for (BaseActivity activity : activities) {
                // Instances of MainActivity are skipped, so they stay open after logout while
                // every other tracked screen is finished.
                if (activity!=null&&!activity.isDestroyed()&&
                        !(activity instanceof MainActivity)) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseActivity getFirstActivity(){

        // Precondition: the set must hold at least one activity, because next() on an empty
        // iterator throws NoSuchElementException.
        return activities.iterator().next();
    }
    public void logout() {
        appLogout();
    }
    /**
     * 退出登录并跳转登录页
     */
    public final void appLogout() {

        Log.d("ActivityManager", "appLogout: ");
        //清空当前用户信息
        UserProfile.getInstance().clear();
        ShoppingApplication.getInstance().setToken("");
        Intent intent=new Intent(ShoppingApplication.getInstance(), LoginActivity.class);
        // The intent is started from the application context rather than an activity, and that
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LaunchHelper.from(ShoppingApplication.getInstance())
                .start(intent);
        //刷新我的界面
        EventBus.getDefault().postSticky(new RefreshEvent("", 2));
        //关闭所有Activity
        finishAllActivities();
    }


    //remove activity
    public void removeActivity(BaseActivity activity) {
        if (activities.contains(activity)){
            activities.remove(activity);
        }
    }
}
