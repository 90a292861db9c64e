/*
 * Runs an Alipay app payment off the main thread and broadcasts its outcome. pay hands a
 * PayRunnable to a shared executor. The runnable calls the SDK's blocking payV2, parses the
 * returned map into PayResult and posts the status code as a sticky AliPayEvent on the default
 * EventBus.
 */
package app.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.brinevo.shop.third.bean.event.AliPayEvent;

import app.ui.common.TaskExecutor;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayManager {
    public static volatile PayManager instance = null;

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void pay(Activity activity, String orderInfo) {
        Runnable payRunnable = new PayRunnable(activity, orderInfo);
        TaskExecutor.getInstance().execute(payRunnable);
    }

    public static class PayRunnable implements Runnable {
        /**
         * Held weakly so a queued payment does not keep a finished activity alive; if the activity
         * has been collected, get() hands null to PayTask.
         */
        public WeakReference<Activity> activityRef;
        public String orderInfo;

        public PayRunnable(Activity activity, String orderInfo) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(activityRef.get());
            // payV2 blocks until the payment flow ends, which is why this runs on the executor and
            // not on the caller's thread.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            // Sticky, so a subscriber that registers after the payment ends still receives the
            // last event. A missing or non-numeric resultStatus makes Integer.valueOf throw, and
            // then no event is posted.
            EventBus.getDefault().postSticky(new AliPayEvent(Integer.valueOf(PayResult.getResultStatus(payResult))));
        }
    }

    public static class PayResult {
        public String resultStatus;
        public String result;
        public String memo;

        /**
         * A null map leaves every field null; keys other than the three known ones are ignored.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        /**
         * @return the resultStatus
         */
        public static String getResultStatus(PayResult payResult) {
            return payResult.resultStatus;
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo=" + "{" + memo
                    + "};result={" + result + "}";
        }
    }
}
