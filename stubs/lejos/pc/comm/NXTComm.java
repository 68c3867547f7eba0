/*
 * Stand-in for the leJOS NXJ PC API and the NXT brick behind it (no registry serves it).
 * Only the members this project calls; the bricks in range are the names in the system
 * property nxt.bricks, comma-separated.
 */
package lejos.pc.comm;

import java.util.ArrayList;
import java.util.List;

public class NXTComm {

	/**
	 * Returns an NXTInfo for each brick in range named name.
	 */
	public NXTInfo[] search(String name) throws NXTCommException {
		List<NXTInfo> found = new ArrayList<NXTInfo>();
		String[] bricks = System.getProperty("nxt.bricks", "").split(",");
		for (int i = 0; i < bricks.length; i++) {
			if (bricks[i].trim().equals(name))
				found.add(new NXTInfo(name, String.format("00:00:00:00:00:%02X", i + 1)));
		}
		return found.toArray(new NXTInfo[0]);
	}
}
