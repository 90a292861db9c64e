/*
 * Carries the temporary STS credentials, bucket and endpoint that OssUploader reads through these
 * getters to build its client and the public URL of each upload.
 */
package app.oss;

public class OssConfig {
  public final String TAG = OssConfig.class.getSimpleName();
  public String accessKeyId; //	协议成功后返回的OSS参数
  public String accessKeySecret;//	协议成功后返回的OSS参数
  public String securityToken;//	协议成功后返回的OSS参数
  public String bucket;
  public String endpoint;

  public String getAccessKeyId() {
    return accessKeyId;
  }

  public String getAccessKeySecret() {
    return accessKeySecret;
  }

  public String getBucket() {
    return bucket;
  }

  public String getEndpoint() {
    return endpoint;
  }

  public String getSecurityToken() {
    return securityToken;
  }
}
