/*
 * Same shape as FileResponse: a textual success flag and one FileDownload.
 */
package com.norvonex.model;

public class UrlModel {
    private String success;
    private FileDownload fileDownload;

    public String getSuccess() {
        return success;
    }

    public FileDownload getFileDownload() {
        return fileDownload;
    }
}
