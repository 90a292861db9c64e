package app.oss;

import base.mvp.BaseView;

public interface OssView extends BaseView {
  void getOssSuccess(OssConfig ossConfig);

  /**
   * Code comes before message here, the reverse of HttpCallback.onFailed.
   */
  void getOssFailed(long code, String error);
}
