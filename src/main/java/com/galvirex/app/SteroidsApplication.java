package com.galvirex.app;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** The app's own web files, kept in the assets folder www/. */
public class SteroidsApplication {
    private static final String WWW_FOLDER = "www";

    private final AssetManager mAssets;

    public SteroidsApplication(AssetManager assets) {
        mAssets = assets;
    }

    /** Opens the file at the given path (such as "/index.html"), or returns null when there is none. */
    public InputStream openFile(String path) {
        try {
            // Paths must start with a slash: "/index.html" opens www/index.html.
            return mAssets.open(WWW_FOLDER + path);
        } catch (IOException e) {
            // Any IOException, not only a missing file, gives null.
            return null;
        }
    }

    public boolean hasFile(String path) {
        try {
            // Opened only to test that it exists, then closed at once so no stream stays open.
            mAssets.open(WWW_FOLDER + path).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
