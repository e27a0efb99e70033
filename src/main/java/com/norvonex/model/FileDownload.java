/*
 * Describes a downloadable PDF: its name, its URL and a version, where the version is text.
 */
package com.norvonex.model;

public class FileDownload {
    private String pdfName;
    private String pdfUrl;
    private String version;

    public String getPdfName() {
        return pdfName;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getVersion() {
        return version;
    }
}
