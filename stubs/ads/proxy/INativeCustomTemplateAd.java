// Stand-in for the ads SDK's native custom template ad binder interface.
package ads.proxy;

import android.os.IInterface;

import m3.IObjectWrapper;

public interface INativeCustomTemplateAd extends IInterface {
    IObjectWrapper getContentView();

    String getTemplateId();

    boolean isDisplayable(IObjectWrapper context);
}
