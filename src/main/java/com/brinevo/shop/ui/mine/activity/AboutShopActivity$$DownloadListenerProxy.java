/*
 * Forwards Aria download-task callbacks to AboutShopActivity methods. setListener casts the
 * registered object, so only that activity may be registered here.
 */
package com.brinevo.shop.ui.mine.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class AboutShopActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private AboutShopActivity obj;

  @Override
  public void setListener(Object obj) {
    this.obj=(AboutShopActivity) obj;
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    // Completion and running events map to the differently named taskComplete and running methods.
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task, e);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.onTaskStart(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }
}
