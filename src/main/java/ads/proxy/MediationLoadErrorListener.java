/*
 * Reports a failed mediation ad load. It logs the adapter target's class name together with the
 * error code, message and domain, then forwards the error to the listener three ways in a fixed
 * order. A RemoteException from any forward is logged, and the forwards after it are skipped.
 */
package ads.proxy;

import android.os.RemoteException;

import q2.AdError;
import y2.AdLoadListener;

public final class MediationLoadErrorListener implements AdLoadListener {
    public final MediationAdapter adapter;
    public final MediationListener listener;

    public MediationLoadErrorListener(MediationAdapter adapter, MediationListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onFailure(AdError error) {
        try {
            String domain = error.domain;
            int code = error.code;
            String message = error.message;
            String canonicalName = adapter.target.getClass().getCanonicalName();
            StringBuilder sb = new StringBuilder("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            // The class name is joined with no separator; for example "a.B" with code 3 logs
            // "a.Bfailed to load mediation ad: ErrorCode = 3. ErrorMessage = …".
            LogUtil.info(canonicalName + sb.toString());
            this.listener.onError(error.toErrorParcel());
            this.listener.onErrorDetails(error.code, error.message);
            // The same error reaches the listener as a parcel, then as code and message, then as
            // the code alone.
            this.listener.onErrorCode(error.code);
        } catch (RemoteException e) {
            LogUtil.error("", e);
        }
    }
}
