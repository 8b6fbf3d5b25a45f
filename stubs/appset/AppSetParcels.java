// Stand-in for the app set id parcel helper of Play services (not served here).
package appset;

public final class AppSetParcels {

    public static int token = 0;

    private AppSetParcels() {
    }
}
