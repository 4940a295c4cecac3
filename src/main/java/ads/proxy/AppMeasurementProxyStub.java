/*
 * Dispatches incoming Binder calls by transaction code to the AdService held in the concrete
 * AppMeasurementProxy's context. Each case reads its arguments from the parcel in a fixed order
 * and checks that nothing is left over. It then either calls the service directly and writes the
 * result into the reply, or queues a task object through runTask. Codes 10, 11 and 17 queue a task
 * and then wait on a ResultHolder for a bounded time before answering. Unrecognised codes return
 * false so the Binder base class can handle them.
 */
package ads.proxy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

import i1.Context;
import m3.IObjectWrapper;
import m3.IObjectWrapper.ObjectWrapperStub;
import m3.ObjectWrapper;
import r3.ActivityEventTask;
import r3.AdService;
import r3.AppIdTask;
import r3.AppInstanceIdTask;
import r3.ClearConditionalPropertyTask;
import r3.ClientIdTask;
import r3.ConsentTask;
import r3.ResultHolder;
import r3.SessionTask;
import r3.SetConditionalPropertyTask;
import r3.SetUserPropertyTask;
import r3.UserIdTask;

public abstract class AppMeasurementProxyStub extends RemoteStub implements IMeasurementManager {
    public AppMeasurementProxyStub() {
        // The descriptor string passed to the base names the interface this stub answers for.
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        AdService service;
        switch (code) {
            case 1:
                // Arguments must be read in exactly the order the caller wrote them;
                // enforceNoDataAvail then checks that the caller sent nothing beyond what was
                // read.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                // The false flag makes this a one-way call: the returned Bundle is dropped, and
                // the break leads to the shared empty success reply at the end.
                service.handleBundle(bundle, false);
                break;
            case 2:
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                // Same service method as code 1, but with true, and the Bundle it returns is sent
                // back to the caller.
                Bundle handleBundle = ((AdService) ((AppMeasurementProxy) this).context.service).handleBundle(bundle2, true);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, handleBundle);
                // Returning here skips the shared writeNoException at the end, which would
                // otherwise write the no-exception header a second time after the result.
                return true;
            case 3:
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                // The trailing true is the only argument that differs from a plain three-value
                // call; the task runs asynchronously and the caller gets only an empty reply.
                service.runTask(new SetConditionalPropertyTask(service, readString, readString2, bundle3, true));
                break;
            case 4:
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                IObjectWrapper asInterface = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                Context context = ((AppMeasurementProxy) this).context;
                // A null binder gives a null property value instead of a failure.
                Object value = asInterface != null ? ObjectWrapper.unwrap(asInterface) : null;
                service = (AdService) context.service;
                service.runTask(new SetUserPropertyTask(service, readString3, readString4, value));
                break;
            case 5:
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                // The boolean arrives as an int, and any nonzero value counts as true.
                boolean flag = parcel.readInt() != 0;
                ParcelUtils.enforceNoDataAvail(parcel);
                Map userProperties = ((AdService) ((AppMeasurementProxy) this).context.service).getUserProperties(readString5, readString6, flag);
                reply.writeNoException();
                reply.writeMap(userProperties);
                return true;
            case 6:
                String readString7 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                int intValue = ((AdService) ((AppMeasurementProxy) this).context.service).getIntValue(readString7);
                reply.writeNoException();
                reply.writeInt(intValue);
                return true;
            case 7:
                Bundle bundle4 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                // ConsentTask is also used by code 14 with a String and 1; the trailing int tells
                // the two uses apart.
                service.runTask(new ConsentTask(service, bundle4, 0));
                break;
            case 8:
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                Bundle bundle5 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                service.runTask(new ClearConditionalPropertyTask(service, readString8, readString9, bundle5));
                break;
            case 9:
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                List conditionalUserProperties = ((AdService) ((AppMeasurementProxy) this).context.service).getConditionalUserProperties(readString10, readString11);
                reply.writeNoException();
                reply.writeList(conditionalUserProperties);
                return true;
            case 10:
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                ResultHolder resultHolder = new ResultHolder();
                service.runTask(new AppInstanceIdTask(service, resultHolder));
                // Waits up to 50 units for the task to fill the holder, one tenth of the 500 used
                // by codes 11 and 17; whatever await returns is written back as a string.
                String await = resultHolder.await(50);
                reply.writeNoException();
                reply.writeString(await);
                return true;
            case 11:
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                ResultHolder resultHolder2 = new ResultHolder();
                service.runTask(new ClientIdTask(service, resultHolder2));
                String await2 = resultHolder2.await(500);
                reply.writeNoException();
                reply.writeString(await2);
                return true;
            case 12:
                // Codes 12 and 16 read no arguments and do not call enforceNoDataAvail.
                long longValue = ((AdService) ((AppMeasurementProxy) this).context.service).getLongValue();
                reply.writeNoException();
                reply.writeLong(longValue);
                return true;
            case 13:
                String readString12 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                service.runTask(new UserIdTask(service, readString12));
                break;
            case 14:
                String stringValue = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                service.runTask(new ConsentTask(service, stringValue, 1));
                break;
            case 15:
                IObjectWrapper asInterface2 = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                String readString13 = parcel.readString();
                String readString14 = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                Context context2 = ((AppMeasurementProxy) this).context;
                // The unwrapped object is cast to Activity, so a wrapper around anything else
                // would throw ClassCastException here.
                Activity activity = asInterface2 != null ? (Activity) ObjectWrapper.unwrap(asInterface2) : null;
                service = (AdService) context2.service;
                service.runTask(new ActivityEventTask(service, activity, readString13, readString14));
                break;
            case 16:
                String stringValue2 = ((AdService) ((AppMeasurementProxy) this).context.service).getStringValue();
                reply.writeNoException();
                reply.writeString(stringValue2);
                return true;
            case 17:
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                ResultHolder resultHolder3 = new ResultHolder();
                service.runTask(new AppIdTask(service, resultHolder3));
                String await3 = resultHolder3.await(500);
                reply.writeNoException();
                reply.writeString(await3);
                return true;
            case 18:
                // Answers straight from the service's appId field, without queueing a task or
                // waiting.
                String appId = ((AdService) ((AppMeasurementProxy) this).context.service).appId;
                reply.writeNoException();
                reply.writeString(appId);
                return true;
            case 19:
                Bundle bundle6 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                service = (AdService) ((AppMeasurementProxy) this).context.service;
                service.runTask(new SessionTask(service, bundle6, 0));
                break;
            default:
                // Unknown codes are left to the base Binder handling.
                return false;
        }
        // Shared tail for every case that breaks: fire-and-forget calls still give the caller an
        // empty success reply.
        reply.writeNoException();
        return true;
    }
}
