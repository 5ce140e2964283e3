/*
 * Checks the MetaEventManager singleton's dispatch. Listeners are called in registration order,
 * and one registered twice is called twice. A null registration or a null event is ignored. A
 * listener that throws does not stop the rest. Removal takes out only the earliest copy of a
 * listener.
 */
package uap.pub.ae.meta.event;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MetaEventManagerTest {

	@Test
	public void dispatchInRegistrationOrderPastFailures() {
		List<String> heard = new ArrayList<String>();
		IMetaEventListener first = e -> heard.add("1:" + e.getMetaId() + ":" + e.getEventType());
		IMetaEventListener failing = e -> {
			heard.add("2");
			throw new Exception("listener fails");
		};
		IMetaEventListener last = e -> heard.add("3");
		MetaEventManager m = MetaEventManager.getInstance();
		m.registerListener(first);
		m.registerListener(failing);
		m.registerListener(null);
		m.registerListener(last);
		m.registerListener(first);
		MetaEvent event = new MetaEvent();
		event.setMetaId("cube^c1");
		event.setEventType(MetaEventType.UPDATE);
		m.dispatchEvent(event);
		// The event type prints as 2 for UPDATE.
		assertEquals(Arrays.asList("1:cube^c1:2", "2", "3", "1:cube^c1:2"), heard);

		heard.clear();
		m.dispatchEvent(null);
		// The null event notified nobody. Removing first drops only its earlier copy, which leaves
		// last, then first.
		m.removeListener(first);
		m.removeListener(failing);
		m.removeListener(null);
		m.dispatchEvent(event);
		assertEquals(Arrays.asList("3", "1:cube^c1:2"), heard);

		// a listener registering another while the event is dispatched; the rest still hear it
		IMetaEventListener adding = e -> m.registerListener(last);
		m.removeListener(first);
		m.registerListener(adding);
		m.registerListener(first);
		heard.clear();
		m.dispatchEvent(event);
		assertEquals(Arrays.asList("3", "1:cube^c1:2"), heard);
		m.removeListener(adding);
	}
}
