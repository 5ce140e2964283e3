/*
 * A timer task that, once the reference's expiry has passed, clears it and runs its clear action.
 * After that the field is null, so later runs do nothing.
 */
package uap.pub.ae.cache;

import java.util.TimerTask;

public class CacheTimerTask<T> extends TimerTask {
	
	private ExpiringReference<T> ref;
	
	public CacheTimerTask(ExpiringReference<T> ref) {
		this.ref = ref;
	}

	public void run() {
		if (ref != null && ref.expiry <= System.currentTimeMillis()) {
			ref.clear();
			if(ref.getClearAction()!=null){
				ref.getClearAction().clear();
			}
			ref = null;
		}
	}

}
