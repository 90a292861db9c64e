/*
 * Callbacks through which OssPresenter reports the fetched configuration, or a failure code and
 * message.
 */
package app.oss;

import lib.base.core.mvp.BaseViewer;

public interface OssView extends BaseViewer {
  void getOssSuccess(OssConfig ossConfig);

  void getOssFailed(long code, String error);
}
