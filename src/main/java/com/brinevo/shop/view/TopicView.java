/*
 * Builds a topic card in code: a full-size ImageView as backdrop and a TextView pinned near the
 * top-left corner, both created in init from the constructor. Clicks go through an overridden
 * setOnClickListener. It calls the caller's listener first and then reports the stored topic id to
 * a TopicClickListener.
 */
package com.brinevo.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import lib.base.core.util.DisplayUtil;

/**
 * 动态化主题View，支持点击事件
 */
public class TopicView extends ConstraintLayout {

    public static final String TAG = TopicView.class.getSimpleName();

    /**
     * Receives the tid on each click, but only through the wrapper that setOnClickListener
     * installs.
     */
    public TopicView.TopicClickListener topicClickListener;
    public ImageView imageView;
    public TextView titleView;
    /**
     * Read at click time, so calling setTid after the listener is set still changes what the
     * callback receives.
     */
    public String tid;

    public TopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public String getTid() {
        return tid;
    }

    /**
     *    动态化创建View
     */
    public final void init() {
        // 创建图片View, 并加入到ConstraintLayout中
        imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // Added before the title, so the title is drawn on top of it.
        addView(imageView);

        // 创建字体View, 并加入到ConstraintLayout中
        titleView = new TextView(getContext());
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title needs only top and left constraints. With no bottom or right constraint it
        // stays at the parent's top-left corner, offset by the margins.
        titleParams.topToTop  = LayoutParams.PARENT_ID;
        titleParams.leftToLeft   = LayoutParams.PARENT_ID;
        titleParams.topMargin = DisplayUtil.dp2px(18f);
        titleParams.leftMargin = DisplayUtil.dp2px(14f);
        titleView.setLayoutParams(titleParams);
        addView(titleView);
    }

    /**
     *        设置背景
     * @param resId 图片资源id
     */
    public void setBackground(int resId) {
        // Overloads View.setBackground(Drawable) by parameter type. This int version sets the
        // image source of the backdrop ImageView, not the view's own background.
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    /**
     *       设置点击事件
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The wrapper is installed even when l is null, which makes the view clickable and lets
        // topicClickListener fire. Without any setOnClickListener call, the topic callback is
        // never reached.
        super.setOnClickListener(v -> {
            if (l != null) {
                l.onClick(v);
            }
            if (topicClickListener != null) {
                // tid is still null here if setTid was never called.
                topicClickListener.onTopicClick(tid);
            }
        });
    }

    /**
     *     设置主题id，回调时传出
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTopicClickListener(TopicClickListener topicClickListener) {
        this.topicClickListener = topicClickListener;
    }

    public interface TopicClickListener {
        /**
         * Receives the tid current at the moment of the click.
         */
        void onTopicClick(String topicId);
    }
}
