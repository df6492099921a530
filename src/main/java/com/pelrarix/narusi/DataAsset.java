package com.pelrarix.narusi;

public class DataAsset {
    public String file;

    public DataAsset(String file) {
        this.file = file;
    }

    public String getTitle() {
        // Only names ending in ".html" reach here, so a dot is always present; "index.html" gives
        // "index". A name without a dot would make lastIndexOf return -1 and substring throw.
        return file.substring(0, file.lastIndexOf("."));
    }

    public String getUrl() {
        // Points at the file inside the APK assets folder, so a WebView can load it by URL without
        // copying it out.
        return "file:///android_asset/" + file;
    }
}
