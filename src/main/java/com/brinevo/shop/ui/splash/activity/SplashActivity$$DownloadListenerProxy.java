/*
 * Forwards Aria download task events to a SplashActivity. setListener must be called with that
 * activity before any event arrives, because every event method dereferences obj. Two events map
 * to differently named methods: completion goes to taskComplete and progress to running.
 */
package com.brinevo.shop.ui.splash.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class SplashActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private SplashActivity obj;

  public void setListener(Object obj) {
    // The cast is unchecked, so passing any other object throws ClassCastException here.
    this.obj = (SplashActivity) obj;
  }

  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task, e);
  }

  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  public void onTaskStart(DownloadTask task) {
    obj.onTaskStart(task);
  }

  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }
}
