/*
 * Wraps a textual success flag with one FileDownload describing the file.
 */
package com.norvonex.model;

public class FileResponse {
    private String success;
    private FileDownload fileDownload;

    public String getSuccess() {
        return success;
    }

    public FileDownload getFileDownload() {
        return fileDownload;
    }
}
