// Stand-in for the Sendbird Chat SDK's FileMessageCreateParams (v4): the file's address and name.
package com.sendbird.android.params;

public class FileMessageCreateParams extends BaseMessageCreateParams {
    private final String fileUrl;
    private final String fileName;

    public FileMessageCreateParams(String fileUrl, String fileName) {
        this.fileUrl = fileUrl;
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
