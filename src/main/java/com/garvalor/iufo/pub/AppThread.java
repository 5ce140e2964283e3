/*
 * Framework Executor thread that, in every constructor, initializes the logger for the "iufo"
 * module and registers itself with AppThreadMonitor, which lists it until its thread ends. m_info
 * holds free text set by callers through setInfo. getStateCaption shows the underlying
 * Thread.State, or a text from the language resources when no thread is associated.
 */
package com.garvalor.iufo.pub;

import com.garvalor.iufo.pub.tools.AppDebug;

import nc.bs.framework.common.NCLocator;
import nc.bs.framework.core.Container;
import nc.bs.framework.core.Server;
import nc.bs.framework.execute.ExecuteException;
import nc.bs.framework.execute.Executor;
import nc.bs.framework.execute.ExecutorManager;
import nc.bs.framework.server.ServerConfiguration;
import nc.bs.logging.Logger;
import nc.vo.ml.NCLangRes4VoTransl;


@Deprecated
public class AppThread extends Executor {

	private String m_info;

	public AppThread() {
		m_info = "";
		Logger.init("iufo");
		// Registering in the constructor lets the monitor see the thread from creation; if
		// AppThreadMonitor is not yet initialized, this call initializes it, which starts its
		// sweeper thread.
		AppThreadMonitor.add(this);
	}

	public AppThread(Runnable target) {
		super(target);
		m_info = "";
		Logger.init("iufo");
		AppThreadMonitor.add(this);
	}

	public AppThread(String name) {
		super(name);
		m_info = "";
		Logger.init("iufo");
		AppThreadMonitor.add(this);
	}

	public AppThread(Runnable target, String name) {
		super(target, name);
		m_info = "";
		Logger.init("iufo");
		AppThreadMonitor.add(this);
	}

	public void setInfo(String info) {
		m_info = info;
	}

	public String getInfo() {
		return m_info;
	}
	
	public String getStateCaption(){
		if (getAssociatedThread() != null)
			return getAssociatedThread().getState()+"";
		else
			return NCLangRes4VoTransl.getNCLangRes().getStrByID("1413001_0","01413001-0115");
	}

	/**
	 * AppThreadMonitor drops this thread's entry when this returns null or a thread in state
	 * TERMINATED.
	 */
	public Thread getAssociatedThread() {
		return super.getAssociatedThread();
	}

	public void doStartExecute() {

		if (ServerConfiguration.getServerConfiguration().isMaster()
				&& !ServerConfiguration.getServerConfiguration().isMaster()) {
			try {
				Server server = (Server) NCLocator.getInstance().lookup(Server.class);
				Container container = (Container) server;
				ExecutorManager manager = (ExecutorManager) container.getContext().lookup(
						"nc.bs.framework.execute.ExecutorManager");
				manager.startExecute(this);
			} catch (IllegalArgumentException e) {
				AppDebug.error(e);
				AppDebug.debug(e);
			} catch (ExecuteException e) {
				AppDebug.error(e);
				AppDebug.debug(e);
			}
		} else {
			start();
		}

	}
}
