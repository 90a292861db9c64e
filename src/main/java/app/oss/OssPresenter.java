/*
 * Fetches the storage configuration over HTTP and passes it to the attached OssView. The request
 * is registered with the presenter's composite disposable, and both callbacks return early once
 * the view is gone.
 */
package app.oss;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

public class OssPresenter extends BasePresenter<OssView> {
  public final String TAG = OssPresenter.class.getSimpleName();

  public OssPresenter(OssView viewer) {
    super(viewer);
  }

  public void requestOss() {
    HttpOperation.getInstance().request(HttpOperation.getInstance().getApi().getOss(), compositeDisposable, new HttpOperation.HttpCallback<OssConfig>() {
      @Override
      public void onSuccess(OssConfig bean) {
        if (getViewer() == null) return;
        getViewer().getOssSuccess(bean);
      }

      @Override
      public void onFailed(String error, long code) {
        if (getViewer() == null) return;
        getViewer().getOssFailed(code, error);
      }
    });
  }
}
