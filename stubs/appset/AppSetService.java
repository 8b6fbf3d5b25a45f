// Stand-in for the app set id service proxy of Play services (not served here): wraps the remote binder.
package appset;

import android.os.IBinder;

public class AppSetService {

    public IBinder remote;
}
