/*
 * Puts one local file into a storage bucket with temporary STS credentials and reports the
 * object's public URL. uploadFile builds a new client from an OssConfig on every call, derives the
 * object key and URL, and relies on putObjectSync for the blocking upload; the outcome is wrapped
 * in an UploadResult.
 */
package app.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.prefs.UserProfile;

import java.text.SimpleDateFormat;

public class OssUploader {

  /**
   * Blocks until the request ends. Only an HTTP 200 counts as success, and any exception is caught
   * and reported as false.
   */
  public static boolean putObjectSync(OSS oss, String bucket, String objectKey, String fileAbsPath) {
    PutObjectRequest put = new PutObjectRequest(bucket, objectKey, fileAbsPath);
    try {
      OSSResult result = oss.putObject(put);
      Log.d("+++++++++", "putObjectFromLocalFile: ");
      return result != null && result.getStatusCode() == 200;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static UploadResult uploadFile(Context context, String fileName, String fileAbsPath, OssConfig ossConfig, String dir) {
    Log.e("======>文件上传", "objectName:" + fileName + ",fileAbsPath:" + fileAbsPath);
    // OSS的配置
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(30 * 1000); // 连接超时
    conf.setSocketTimeout(30 * 1000); // socket超时
    conf.setMaxConcurrentRequest(5); // 最大并发请求数
    conf.setMaxErrorRetry(5); // 失败后最大重试次数
    OSSLog.disableLog();
    //Bucket参数
    String endPoint = ossConfig.getEndpoint();
    String accessKeyId = ossConfig.getAccessKeyId();
    String accessKeySecret = ossConfig.getAccessKeySecret();
    String securityToken = ossConfig.getSecurityToken();
    String bucketName = ossConfig.getBucket();
    //数据也包括STS服务的STS信息。
    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
    OSSClient oss = new OSSClient(context, endPoint, credentialProvider, conf);
    String[] endPointArr = endPoint.split("//");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
    // Key layout is dir/account/minute/fileName. With no account saved, the middle segment is
    // empty, giving dir//minute/fileName.
    String object = dir + "/" + UserProfile.getInstance().getAccount() + "/" + dateFormat.format(System.currentTimeMillis()) + "/"
            + fileName; //以yyyyMMddHHmm格式创建文件夹
    // 拼接规则Endpoint开头 + // + bucket名称+ . + 外链+ / + object名称
    String url = endPointArr[0] + "//" + bucketName + "." + endPointArr[1] + "/" + object;
    //请求返回结果
    if (!putObjectSync(oss, bucketName, object, fileAbsPath)) {
      url = null;
    }
    UploadResult uploadResult = new UploadResult();
    uploadResult.url = url;
    // success follows url, which is set to null after a failed put.
    uploadResult.success = !TextUtils.isEmpty(url);
    uploadResult.filePath = fileAbsPath;
    return uploadResult;
  }
}
