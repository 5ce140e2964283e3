/*
 * Integer codes stored in MetaEvent.eventType: add, update, remove.
 */
package uap.pub.ae.meta.event;

public final class MetaEventType {
    public static final int ADD = 0x01;
    public static final int UPDATE = 0x02;
    public static final int REMOVE = 0x03;
}
