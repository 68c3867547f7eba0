/*
 * Starts the robot server thread, trying successive ports from the default upward until one binds
 * or twenty attempts have been made.
 */
package main;

import java.io.IOException;
import java.net.BindException;

import server.ServerConnection;

import util.Const;

public class LegoOmniServerMain {

	public static void main(String[] args) {
		int tries = 0;
		boolean stillGoing = true;

		while (tries < 20 && stillGoing) {
			// launchThread returns true on failure, so the loop continues; e.g. if the default
			// port and the next are busy, offset 2 is tried third.
			stillGoing = launchThread(tries++);
		}
	}

	public static boolean launchThread(int tries) {
		try {
			Thread t = new ServerConnection(Const.PORT_NUMBER_DEFAULT + tries);
			t.start();
			return false;
		} catch (BindException e) {
			System.out.println("Port not free, changing port...");
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		}
	}

}
