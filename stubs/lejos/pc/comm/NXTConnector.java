/*
 * Stand-in for the leJOS NXJ PC API and the NXT brick behind it (no registry serves it).
 * Only the members this project calls; the bricks in range are the names in the system
 * property nxt.bricks, comma-separated.
 */
package lejos.pc.comm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NXTConnector {

	private List<NXTCommLogListener> listeners = new ArrayList<NXTCommLogListener>();
	private boolean debug;
	private NXTComm nxtComm;

	public void addLogListener(NXTCommLogListener listener) {
		listeners.add(listener);
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * True only when a brick named name is in range.
	 */
	public boolean connectTo(String name, int mode) {
		try {
			NXTComm comm = NXTCommFactory.createNXTComm(NXTCommFactory.BLUETOOTH);
			if (comm.search(name).length > 0)
				nxtComm = comm;
			log((nxtComm != null ? "Connected to " : "No brick in range named ") + name);
		} catch (NXTCommException e) {
			for (NXTCommLogListener listener : listeners)
				listener.logEvent(e);
		}
		return nxtComm != null;
	}

	private void log(String message) {
		if (debug)
			for (NXTCommLogListener listener : listeners)
				listener.logEvent(message);
	}

	public NXTComm getNXTComm() {
		return nxtComm;
	}

	public void close() throws IOException {
		nxtComm = null;
	}
}
