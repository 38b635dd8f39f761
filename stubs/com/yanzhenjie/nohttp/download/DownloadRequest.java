/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): download.DownloadRequest, a GET whose body is saved to a file. */
package com.yanzhenjie.nohttp.download;

public class DownloadRequest {
    private final String url;
    private final String fileFolder;
    private final String fileName;
    private final boolean range;
    private final boolean deleteOld;
    private Object cancelSign;
    private volatile boolean canceled;

    /**
     * @param fileName  null takes the last part of the URL's path
     * @param isRange   resume a partial file left by an earlier attempt
     * @param deleteOld delete a finished file of the same name first (otherwise it counts as done)
     */
    public DownloadRequest(String url, String fileFolder, String fileName, boolean isRange, boolean deleteOld) {
        this.url = url;
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.range = isRange;
        this.deleteOld = deleteOld;
    }

    public String url() {
        return url;
    }

    public String getFileDir() {
        return fileFolder;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isRange() {
        return range;
    }

    public boolean isDeleteOld() {
        return deleteOld;
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
