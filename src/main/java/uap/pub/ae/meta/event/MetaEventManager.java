/*
 * Keeps one process-wide list of metadata event listeners and passes each event to all of them.
 * getInstance creates the single instance lazily. Its constructor loads three listener classes by
 * name through reflection and registers those that implement IMetaEventListener. Other code can
 * add or remove listeners at any time. dispatchEvent calls the listeners in registration order,
 * and a failure in one does not stop the others.
 */
package uap.pub.ae.meta.event;

import com.garvalor.iufo.pub.tools.AppDebug;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MetaEventManager {
    /**
     * Declared volatile so the double-checked test in getInstance never sees a partly built
     * manager.
     */
    private volatile static MetaEventManager instance;

    /**
     * A synchronized ArrayList keeps registration order and accepts the same listener twice. A
     * listener registered twice receives each event twice.
     */
    private List<IMetaEventListener> listenerList = Collections
            .synchronizedList(new ArrayList<IMetaEventListener>());

    private static final String metaEventSynchronizerClz = "uap.pub.ae.meta.event.MetaEventSynchronizer";
    private static final String metaCacheListenerClz = "uap.pub.ae.meta.event.MetaCacheListener";
    private static final String metaAssociationListenerClz = "uap.pub.ae.meta.event.MetaAssociationListener";

    private MetaEventManager() {
        init();
    }

    public static MetaEventManager getInstance() {
        if (instance == null) {
            synchronized (MetaEventManager.class) {
                if (instance == null) {
                    instance = new MetaEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each class has its own try block, so a missing class or a failing constructor is only logged
     * and the remaining listeners still load. A class that does not implement IMetaEventListener
     * is skipped without any log entry.
     */
    private void init() {
        try {
            Class clz = Class.forName(metaEventSynchronizerClz);
            Constructor cons = clz.getConstructor();
            Object obj = cons.newInstance();
            if (obj instanceof IMetaEventListener) {
                registerListener((IMetaEventListener) obj);
            }
        } catch (Exception e) {
            AppDebug.error(e);
        }
        try {
            Class clz = Class.forName(metaCacheListenerClz);
            Constructor cons = clz.getConstructor();
            Object obj = cons.newInstance();
            if (obj instanceof IMetaEventListener) {
                registerListener((IMetaEventListener) obj);
            }
        } catch (Exception e) {
            AppDebug.error(e);
        }
        try {
            Class clz = Class.forName(metaAssociationListenerClz);
            Constructor cons = clz.getConstructor();
            Object obj = cons.newInstance();
            if (obj instanceof IMetaEventListener) {
                registerListener((IMetaEventListener) obj);
            }
        } catch (Exception e) {
            AppDebug.error(e);
        }
    }

    /**
     * A null event is ignored. An exception from one listener is logged, and the next listener
     * still runs.
     */
    public void dispatchEvent(MetaEvent event) {
        if (event != null) {
            // Runs over a copy, so listeners may be registered or removed during dispatch.
            for (IMetaEventListener l : new ArrayList<IMetaEventListener>(getListenerList())) {
                try {
                    l.handleEvent(event);
                } catch (Exception e) {
                    AppDebug.error(e);
                }
            }
        }
    }

    private List<IMetaEventListener> getListenerList() {
        return listenerList;
    }

    public void registerListener(IMetaEventListener listener) {
        if (listener != null) {
            getListenerList().add(listener);
        }
    }

    /**
     * List.remove drops only the first matching entry, so a listener registered twice stays
     * registered once.
     */
    public void removeListener(IMetaEventListener listener) {
        if (listener != null) {
            getListenerList().remove(listener);
        }
    }
}
