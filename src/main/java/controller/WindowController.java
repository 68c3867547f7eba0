package controller;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import view.RobotGUI;

/**
 * Closing the robot window sends CloseConnection, so the server ends its session.
 */
public class WindowController extends Controller {

	public WindowController(RobotGUI window) {
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Only when the connection was opened; after a failed connect the window just closes.
				if (model.serverConnection.getClient() != null)
					model.serverCommand.sendCloseConnection();
			}
		});
	}
}
