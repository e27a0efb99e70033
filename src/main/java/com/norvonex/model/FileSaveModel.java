/*
 * Mutable record of a file: an int version, a name and a URL, each with a getter and setter.
 * Unlike in FileDownload, the version here is numeric.
 */
package com.norvonex.model;

public class FileSaveModel {
    private int version;
    private String name;
    private String url;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
