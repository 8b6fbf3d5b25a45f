/*
 * Receives binder transactions for an overlay service listener interface. Code 1 is turned into an
 * OverlayEvent for the ListenerAdapter. For one status code it then logs and posts a
 * ConnectionTask to the OverlayServiceClient's connection handler.
 */
package ads.rtb;

import android.os.Bundle;
import android.os.Parcel;
import app.feature.ListenerAdapter;

/**
 * Приёмник вызовов {@code ILmdOverlayServiceListener}: передаёт код статуса и токен сессии
 * из Bundle слушателю; при коде 8157 отвязывает сервис оверлея.
 */
public final class OverlayListenerStub extends BinderStub {

    public final OverlayServiceClient overlayService;
    public final ListenerAdapter listener;

    public OverlayListenerStub(OverlayServiceClient overlayService,
                               ListenerAdapter listener) {
        // Interface descriptor string handed to BinderStub for this listener.
        super("com.google.android.play.core.lmd.protocol.ILmdOverlayServiceListener");
        this.overlayService = overlayService;
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            Bundle bundle = (Bundle) ParcelSupport.readTyped(data, Bundle.CREATOR);
            ParcelSupport.finishRead(data);
            // A Bundle without statusCode yields 8150, and getString returns null when
            // sessionToken is absent.
            int statusCode = bundle.getInt("statusCode", 8150);
            String sessionToken = bundle.getString("sessionToken");
            // The listener is notified before the status check, so it also receives the 8157
            // event.
            listener.onOverlayEvent(new OverlayEvent(statusCode, sessionToken));
            if (statusCode == 8157) {
                OverlayServiceClient service = this.overlayService;
                // When connection is null nothing is posted; otherwise the task runs via the
                // connection's handler, not inline here.
                if (service.connection != null) {
                    OverlayServiceClient.logger.log("unbind LMD display overlay service");
                    OverlayConnection connection = service.connection;
                    connection.handler().post(new ConnectionTask(connection, 0));
                }
            }
            return true;
        }

        // Any code other than 1 returns false without reading the data parcel.
        return false;
    }
}
