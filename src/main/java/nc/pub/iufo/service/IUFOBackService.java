/*
 * Abstract service component whose lifecycle methods have bodies that do nothing: isStarted always
 * reports false, and start, stop and startIUFOService are empty. Its static compareVersion helper
 * splits two dotted version strings into int segments with getVersionValue and compares them
 * segment by segment.
 */
package nc.pub.iufo.service;

import java.util.StringTokenizer;

import nc.bs.framework.component.ServiceComponent;

public abstract class IUFOBackService implements ServiceComponent {
	
	
	public boolean isStarted() {
		return false;
	}
	private boolean checkServiceCanStart() throws Exception {
		return true;
	}
	/**
	 * 0,ｖｅｒ１　ｖｅｒ２版本相等<br>
	 * 1,ｖｅｒ1版本大于ｖｅｒ2<br>
	 * -1,ｖｅｒ1版本小于ｖｅｒ2<br>
	 * 缺少的版本段按0处理
	 * @param ver1
	 * @param ver2
	 * @return
	 */
	public static int compareVersion(String ver1,String ver2){
		int[] nVer1 = getVersionValue(ver1);
		int[] nVer2 = getVersionValue(ver2);
		int len = Math.max(nVer1.length, nVer2.length);
		// The first differing segment decides. For example, "6.5" against "6.5.1" finds 6 = 6 and
		// 5 = 5, then 0 < 1, and returns -1.
		for(int i=0;i<len;i++){
			int v1 = i < nVer1.length ? nVer1[i] : 0;
			int v2 = i < nVer2.length ? nVer2[i] : 0;
			if(v1>v2)
				return 1;
			if(v1<v2)
				return -1;
		}
		return 0;
	}
	
	/**
	 * StringTokenizer skips empty segments, so "6..5" reads as [6, 5]. A segment that is not a
	 * decimal int, such as "5a", makes Integer.valueOf throw NumberFormatException.
	 */
	private static int [] getVersionValue(String ver){
		StringTokenizer tokenDbVerStr = new StringTokenizer(ver,".");
		int iSize = tokenDbVerStr.countTokens();
		int[] nVer = new int[iSize];	
		for(int i = 0;i<iSize;i++)
		{
			String nextToken = tokenDbVerStr.nextToken();
			nVer[i] = Integer.valueOf(nextToken);
		}
		return nVer;
	}
	
	protected void startIUFOService() {

    }
	public void start() throws Exception {

	}

	@Override
	public void stop() throws Exception {

	}
}
