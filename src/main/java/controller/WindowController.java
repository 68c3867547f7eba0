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
				// After a failed connect ServerCommand has no socket and sends nothing.
				model.serverCommand.sendCloseConnection();
			}
		});
	}
}
