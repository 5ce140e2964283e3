/*
 * Callback contract that MetaEventManager invokes for each dispatched metadata event.
 */
package uap.pub.ae.meta.event;

public interface IMetaEventListener {
    public void handleEvent(MetaEvent event) throws Exception;
}
