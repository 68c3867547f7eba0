/*
 * Stand-in for the leJOS NXJ PC API and the NXT brick behind it (no registry serves it).
 * Only the members this project calls; the bricks in range are the names in the system
 * property nxt.bricks, comma-separated.
 */
package lejos.pc.comm;

import lejos.nxt.remote.NXTCommand;

public class NXTCommandConnector {

	/**
	 * The stand-in motors need no link to a brick, so nothing is kept.
	 */
	public static void setNXTCommand(NXTCommand nxtCommand) {
	}
}
