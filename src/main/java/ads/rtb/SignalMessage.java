/*
 * Holds a LiteMessage with timing values, a device-info submessage, a count, five one-based int
 * fields, a source type and a repeated list of IdKind numbers. Static setters write a field and
 * set its presence bit in bitField. Getters return raw values, or map stored numbers back through
 * SizeModes or SourceType with fallbacks. dynamicMethod answers numbered requests for the schema,
 * new instances, builders and the default instance, and parseFrom parses against that default
 * instance.
 */
package ads.rtb;

import java.util.ArrayList;
import java.util.Arrays;

import enums.SizeModes;

public final class SignalMessage extends LiteMessage
{
    /**
     * A shared default instance, created and registered in the static block; parseFrom, newBuilder
     * and dynamicMethod all start from it.
     */
    private static final SignalMessage DEFAULT_INSTANCE;
    private static final MessageParser factory;
    /**
     * Presence bits set by the setters: 0x1 first seen, 0x2 mode, 0x4 last seen, 0x8 session, 0x10
     * device info, 0x20 sizeD, 0x40 sizeA, 0x80 sizeB, 0x100 count, 0x200 sizeC, 0x400 source
     * type, 0x800 extra.
     */
    private int bitField;
    private long lastSeenMillis;
    private long firstSeenMillis;
    private long sessionMillis;
    private DeviceInfo deviceInfo;
    private long extraMillis;
    private int count;
    private int mode;
    private int sizeD;
    private int sizeA;
    private int sizeB;
    private int sizeC;
    private int sourceType;
    /**
     * Holds the IdKind numbers appended by addAllIds. It starts as the shared EMPTY store and is
     * swapped for a mutable copy before the first append.
     */
    private IntStore unknownFields = IntArrayStore.EMPTY;

    /**
     * Parses the whole array with the empty extension table, then calls ensureInitialized before
     * the cast, so callers only get a message that passed that check.
     */
    public static SignalMessage parseFrom(final byte[] array) throws InvalidMessageException {
        final LiteMessage message = LiteMessage.parsePartial(SignalMessage.DEFAULT_INSTANCE, array, array.length, ExtensionTable.EMPTY);
        LiteMessage.ensureInitialized(message);
        return (SignalMessage)message;
    }

    /**
     * When the store is not mutable, it is first copied into a new mutable IntArrayStore with
     * capacity 10 if empty, or otherwise double the count (6 entries give capacity 12). Each
     * IdKind's number is then appended in list order.
     */
    public static void addAllIds(final SignalMessage message, final ArrayList list) {
        final IntStore unknownFields = message.unknownFields;
        if (!((ProtoListBase)unknownFields).mutable) {
            final IntArrayStore store = (IntArrayStore)unknownFields;
            final int size = store.count;
            int capacity;
            if (size == 0) {
                capacity = 10;
            }
            else {
                capacity = size + size;
            }
            // Doubling a count above Integer.MAX_VALUE / 2 wraps to a negative number, and this
            // check turns that into an IllegalArgumentException.
            if (capacity < size) {
                throw new IllegalArgumentException();
            }
            message.unknownFields = new IntArrayStore(Arrays.copyOf(store.values, capacity), store.count, true);
        }
        for (final IdKind kind : (ArrayList<IdKind>)list) {
            ((IntArrayStore)message.unknownFields).addInt(kind.number);
        }
    }

    public static void setSourceType(final SignalMessage signalMessage, final SourceType type) {
        signalMessage.sourceType = type.number;
        signalMessage.bitField |= 0x400;
    }

    /**
     * The method number is shifted down by one before dispatch. 1 returns byte 1, 2 returns null,
     * 3 the schema, 4 a new message, 5 a new builder and 6 the default instance; any other value
     * returns null.
     */
    @Override
    public final Object dynamicMethod(final int method, final LiteMessage other) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new MessageSchema(SignalMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", SizeModeVerifier.INSTANCE, "", "", "", IdKindVerifier.INSTANCE, "", "", SizeModeVerifier.INSTANCE, "", SizeModeVerifier.INSTANCE, "", SizeModeVerifier.INSTANCE, "", "", SizeModeVerifier.INSTANCE, "", SourceTypeVerifier.INSTANCE, "" });
            }
            // 3: create a new instance
            case 3: {
                return new SignalMessage();
            }
            // 5: default instance
            case 5: {
                return SignalMessage.DEFAULT_INSTANCE;
            }

            case 4: {
                return new SignalMessageBuilder();
            }
        }
    }

    public static SignalMessageBuilder newBuilder() {
        return (SignalMessageBuilder)SignalMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static SignalMessage getDefaultInstance() {
        return SignalMessage.DEFAULT_INSTANCE;
    }

    public static void setFirstSeenMillis(final SignalMessage signalMessage, final long firstSeenMillis) {
        signalMessage.bitField |= 0x1;
        signalMessage.firstSeenMillis = firstSeenMillis;
    }

    public static void setLastSeenMillis(final SignalMessage signalMessage, final long lastSeenMillis) {
        signalMessage.bitField |= 0x4;
        signalMessage.lastSeenMillis = lastSeenMillis;
    }

    public static void setSessionMillis(final SignalMessage signalMessage, final long sessionMillis) {
        signalMessage.bitField |= 0x8;
        signalMessage.sessionMillis = sessionMillis;
    }

    public static void setDeviceInfo(final SignalMessage signalMessage, final DeviceInfo deviceInfo) {
        deviceInfo.getClass();
        signalMessage.deviceInfo = deviceInfo;
        signalMessage.bitField |= 0x10;
    }

    public static void setCount(final SignalMessage signalMessage, final int count) {
        signalMessage.bitField |= 0x100;
        signalMessage.count = count;
    }

    public static void setExtraMillis(final SignalMessage signalMessage, final long extraMillis) {
        signalMessage.bitField |= 0x800;
        signalMessage.extraMillis = extraMillis;
    }

    /**
     * Stores the argument minus one, so setMode(m, 2) keeps 1; the four size setters below use the
     * same shift.
     */
    public static void setMode(final SignalMessage signalMessage, final int i) {
        signalMessage.mode = i - 1;
        signalMessage.bitField |= 0x2;
    }

    public static void setSizeD(final SignalMessage signalMessage, final int i) {
        signalMessage.sizeD = i - 1;
        signalMessage.bitField |= 0x20;
    }

    public static void setSizeA(final SignalMessage signalMessage, final int i) {
        signalMessage.sizeA = i - 1;
        signalMessage.bitField |= 0x40;
    }

    public static void setSizeB(final SignalMessage signalMessage, final int i) {
        signalMessage.sizeB = i - 1;
        signalMessage.bitField |= 0x80;
    }

    public static void setSizeC(final SignalMessage signalMessage, final int i) {
        signalMessage.sizeC = i - 1;
        signalMessage.bitField |= 0x200;
    }

    public final long getLastSeenMillis() {
        return this.lastSeenMillis;
    }

    public final long getFirstSeenMillis() {
        return this.firstSeenMillis;
    }

    /**
     * Returns the DeviceInfo default instance rather than null when no device info was set.
     */
    public final DeviceInfo getDeviceInfo() {
        DeviceInfo info;
        if ((info = this.deviceInfo) == null) {
            info = DeviceInfo.getDefaultInstance();
        }
        return info;
    }

    /**
     * A number that SourceType does not recognise reads back as UNSPECIFIED.
     */
    public final SourceType getSourceType() {
        final SourceType type = SourceType.forNumber(this.sourceType);
        if (type == null) {
            return SourceType.UNSPECIFIED;
        }
        return type;
    }

    public final IntListView newReader() {
        return new IntListView(this.unknownFields);
    }

    /**
     * Maps the stored number through SizeModes and returns 1 when that gives 0; the other size
     * getters and getMode follow the same rule.
     */
    public final int getSizeA() {
        final int x = SizeModes.forNumber(this.sizeA);
        if (x == 0) {
            return 1;
        }
        return x;
    }

    public final int getSizeB() {
        final int x = SizeModes.forNumber(this.sizeB);
        if (x == 0) {
            return 1;
        }
        return x;
    }

    public final int getSizeC() {
        final int x = SizeModes.forNumber(this.sizeC);
        if (x == 0) {
            return 1;
        }
        return x;
    }

    public final int getMode() {
        final int x = SizeModes.forNumber(this.mode);
        if (x == 0) {
            return 1;
        }
        return x;
    }

    public final int getSizeD() {
        final int x = SizeModes.forNumber(this.sizeD);
        if (x == 0) {
            return 1;
        }
        return x;
    }

    public final int getCount() {
        return this.count;
    }

    public final long getSessionMillis() {
        return this.sessionMillis;
    }

    static {
        // When the class loads, sets up the parser factory and registers the default instance for
        // this class.
        factory = new SwitchFactory(22, null);
        LiteMessage.registerDefault(SignalMessage.class, DEFAULT_INSTANCE = new SignalMessage());
    }
}
