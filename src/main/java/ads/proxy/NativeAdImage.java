/*
 * Takes a one-time snapshot of a remote native image at construction and serves it afterwards.
 * Each remote getter is called in its own try block, so a failed call leaves only that field at
 * its fallback. The fallbacks are a null drawable, a null uri, scale 1.0, and width and height of
 * -1. The getters then return the cached values without making any further remote calls.
 */
package ads.proxy;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import m3.IObjectWrapper;
import m3.ObjectWrapper;
import s2.NativeAdBase;

public final class NativeAdImage extends NativeAdBase {
    public final INativeAdMetadata delegate;
    public final Drawable drawable;
    public final double scale;
    public final Uri uri;
    public final int width;
    public final int height;

    public NativeAdImage(INativeAdMetadata delegate) {
        IObjectWrapper asInterface;
        Uri uri = null;
        this.delegate = delegate;
        Drawable drawable = null;
        try {
            asInterface = delegate.getDrawable();
        } catch (RemoteException e) {
            LogUtil.error("", e);
            asInterface = null;
        }
        if (asInterface != null) {
            // The unwrapped object is cast to Drawable; a wrapper around any other type would
            // throw ClassCastException here.
            drawable = (Drawable) ObjectWrapper.unwrap(asInterface);
        }
        this.drawable = drawable;
        try {
            uri = delegate.getUri();
        } catch (RemoteException e2) {
            LogUtil.error("", e2);
        }
        this.uri = uri;
        // Scale is preset to 1.0 because the catch below does not reassign it.
        double scale = 1.0d;
        try {
            scale = delegate.getScale();
        } catch (RemoteException e3) {
            LogUtil.error("", e3);
        }
        this.scale = scale;
        // Height is preset to -1 before its try block for the same reason, while width gets its -1
        // inside its own catch.
        int height = -1;
        int width;
        try {
            width = delegate.getWidth();
        } catch (RemoteException e4) {
            LogUtil.error("", e4);
            width = -1;
        }
        this.width = width;
        try {
            height = delegate.getHeight();
        } catch (RemoteException e5) {
            LogUtil.error("", e5);
        }
        this.height = height;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
