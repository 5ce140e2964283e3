/*
 * HTTP endpoint that runs an action from a serialized request. The request body is a
 * gzip-compressed Java object stream holding, in order, the action name, method name, parameter,
 * language code and log module. The response is a plain object stream holding true and the result,
 * or false and an error message.
 */
package com.garvalor.zior.console;

import com.garvalor.iufo.pub.tools.AppDebug;
import com.taltatia.iufo.i18n.MultiLangUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.zip.GZIPInputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nc.bs.logging.Logger;

public class ActionHandlerServlet extends HttpServlet {
	private static final long serialVersionUID = -2965409880483393507L;

	/**
	 * Classes a request may carry: the JDK's plain values, arrays and collections, and the
	 * product's own classes (action parameters); any other class is refused before it is created.
	 */
	private static final ObjectInputFilter REQUEST_FILTER = ObjectInputFilter.Config.createFilter(
			"java.lang.*;java.math.*;java.util.*;com.garvalor.**;com.taltatia.**;nc.**;uap.**;!*");

	protected void process(HttpServletRequest request, HttpServletResponse response) {
		ObjectOutputStream out = null;
		ObjectInputStream ois = null;
		try {
			// The output stream is opened first so that a failure while reading the request can
			// still be reported back.
			out = new ObjectOutputStream(response.getOutputStream());
			InputStream in = request.getInputStream();
			ois = new ObjectInputStream(new GZIPInputStream(in));
			// The filter is set before the first readObject, so every object read is checked.
			ois.setObjectInputFilter(REQUEST_FILTER);
			String actionName = (String) ois.readObject();
			String methodName = (String) ois.readObject();
			Object parameter = ois.readObject();
			String currentLanguage = (String)ois.readObject();
			String logModule = (String)ois.readObject();
			
			MultiLangUtil.saveLanguage(currentLanguage);
			
			// A null module falls back to iufo for logging.
			if(logModule == null)
				logModule = "iufo";
			Logger.init(logModule);
			
			Object result = ActionExecutor.exec(actionName, methodName, parameter);
			out.writeObject(true);
			out.writeObject(result);
		} catch (Exception e) {
			AppDebug.debug(e);
			if (out != null) {
				try {
					out.writeObject(false);
					String msg = e.getMessage();
					// For a reflection failure, the target method's own message is sent instead of
					// the wrapper's.
					if(e instanceof InvocationTargetException)
						msg = e.getCause().getMessage();
					out.writeObject(msg);
				} catch (IOException e1) {

				}
			}
		} finally {
			// The language saved for this request is cleared on every path, failures included.
			MultiLangUtil.removeLangCode();
			if (ois != null) {
				try {
					ois.close();
				} catch (IOException e) {

				}
			}
			if (out != null) {
				try {
					out.flush();
					out.close();
				} catch (IOException e) {

				}
			}
		}
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		process(request, response);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		process(request, response);
	}
}
