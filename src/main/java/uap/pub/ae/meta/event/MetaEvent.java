/*
 * Serializable value passed to listeners, carrying the affected metadata ID and an integer event
 * type. MetaEventType defines the ADD, UPDATE and REMOVE codes.
 */
package uap.pub.ae.meta.event;

import java.io.Serializable;

public class MetaEvent implements Serializable {
	private static final long serialVersionUID = 3673391683454477095L;
	private String metaId;
    private int eventType;

    public String getMetaId() {
        return metaId;
    }

    public void setMetaId(String metaId) {
        this.metaId = metaId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
