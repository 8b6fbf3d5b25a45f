// Stand-in for the app set id client of Play services (not served here): holds the bound service.
package appset;

import parcel.ServiceClient;

public class AppSetClient extends ServiceClient {

    private AppSetService service;

    @Override
    public Object getService() {
        return service;
    }
}
