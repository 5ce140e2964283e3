package uap.pub.ae.cache;

import java.util.TimerTask;

/**
 * Clears one reference once its expiry has passed. After that, later runs do nothing.
 */
public class CacheTimerTask<T> extends TimerTask {
	
	private ExpiringReference<T> e;
	
	public CacheTimerTask(ExpiringReference<T> e) {
		this.e = e;
	}

	public void run() {
		if (e != null && e.expiry <= System.currentTimeMillis()) {
			e.clear();
			if(e.getClearAction()!=null){
				e.getClearAction().clear();
			}
			e = null;
		}
	}

}
