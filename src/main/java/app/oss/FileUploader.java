/*
 * Uploads local files to object storage in the background and hands the resulting URLs to a
 * callback on the main thread. uploadFiles passes the list one file at a time through
 * OssUploader.uploadFile, collects the URLs of the successful uploads, and keeps a shared loading
 * dialog up while it runs. compressAndUpload first compresses one image, then feeds the compressed
 * file, or the original if compression fails, into uploadFiles.
 */
package app.oss;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.ui.common.dialog.LoadingDialog;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("CheckResult")
public class FileUploader {

  /**
   * total and index are one-element arrays so the anonymous classes can change them. urls keeps
   * only the successful uploads, so it can be shorter than files and its positions need not match
   * the input list.
   */
  public static void uploadFiles(final Activity activity, final OssConfig ossConfig, ArrayList<String> files,
                                 final String objectName, final String fileDir, final UploadCallback callback) {
    final int[] total = {0};
    final int[] index = {0};
    final ArrayList<String> urls = new ArrayList<>();
    Observable.fromIterable(files)
            .flatMap(new Function<String, ObservableSource<UploadResult>>() {
              @Override
              public ObservableSource<UploadResult> apply(String path) throws Exception {
                // With several files each name gets its place in the list in front, so no two
                // uploads share an object key.
                final String name = files.size() > 1 ? index[0]++ + "_" + objectName : objectName;
                return Observable.just(path)
                        .map(new Function<String, UploadResult>() {
                          @Override
                          public UploadResult apply(String path) {
                            // This runs synchronously inside flatMap, so each upload finishes
                            // before the next path is taken.
                            return OssUploader.uploadFile(activity, name, path, ossConfig, fileDir);
                          }
                        });
              }
            })
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<UploadResult>() {
              private volatile boolean ended;

              @Override
              public void finalize() throws Throwable {
                super.finalize();
                // The dialog is shared: once this upload has ended it may belong to a later one.
                if (!ended) {
                  LoadingDialog.dismiss();
                }
              }

              @Override
              public void onError(Throwable e) {
                // An upload that throws ends the chain here: the dialog closes and the callback is
                // never called, so the caller gets no result at all.
                ended = true;
                LoadingDialog.dismiss();
              }

              @Override
              public void onSubscribe(Disposable d) {
                // Shown once when the chain is subscribed, before the first upload begins.
                LoadingDialog.show(activity, "上传中，请稍后", false);
              }

              @Override
              public void onNext(UploadResult result) {
                ++total[0];
                // A failed upload is counted in total but adds no URL; with three files and the
                // second one failing, urls ends with two entries.
                if (result != null && result.success) {
                  urls.add(result.url);
                }
              }

              @Override
              public void onComplete() {
                ended = true;
                LoadingDialog.dismiss();
                // onComplete runs on the upload thread, so the callback is moved to the main
                // thread before it reads urls.
                if (callback != null) {
                  Observable.just(callback).subscribeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<UploadCallback>() {
                    @Override
                    public void onNext(UploadCallback uploadCallback) {
                      uploadCallback.result(urls);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                  });
                }
              }
            });
  }

  /**
   * A one-path list means uploadFiles adds no index prefix, so objectName is used as given; the
   * callback still receives a URL when the original file is uploaded instead.
   */
  public static void compressAndUpload(Activity activity, OssConfig config, String filePath, final String dir, String objectName, final UploadCallback callback) {
    new Compressor(activity)
            .compressToFileAsFlowable(new File(filePath))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(file -> {
              ArrayList<String> uploadList = new ArrayList<>();
              uploadList.add(file.getAbsolutePath());
              uploadFiles(activity, config, uploadList, objectName, dir, callback);
            }, throwable -> {
              // 压缩失败时上传原文件
              throwable.printStackTrace();
              ArrayList<String> uploadList = new ArrayList<>();
              uploadList.add(filePath);
              uploadFiles(activity, config, uploadList, objectName, dir, callback);
            });
  }

  public interface UploadCallback {
    void result(ArrayList<String> fileUrls);
  }


}
