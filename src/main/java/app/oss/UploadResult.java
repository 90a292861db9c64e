/*
 * Outcome of one upload: success flag, public URL (null on failure) and the local path.
 */
package app.oss;

import java.io.Serializable;

public class UploadResult implements Serializable {
  public boolean success;
  public String url;
  public String filePath;
}
