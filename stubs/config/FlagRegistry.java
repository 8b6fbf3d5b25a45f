// Stand-in for the ad SDK's flag registry (not served here): every flag reads as its default value.
package config;

public final class FlagRegistry {

    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Store store = new Store();

    private FlagRegistry() {
    }

    public static final class Flag<T> {

        public final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static final class Store {

        public <T> T read(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
