/*
 * Launches the client on the Swing event thread by building the connection window, which is shown,
 * and the robot window, which starts hidden. It then creates the controllers that work on those
 * windows. Only ConnectionController receives both windows; the others each get the robot window,
 * except InputConnectionGUIController, which gets the connection window.
 */
package mainPackage;

import controller.AutomaticRobotController;
import controller.ConnectionController;
import controller.InputConnectionGUIController;
import controller.LogController;
import controller.ManualRobotController;
import controller.ModeControlController;
import controller.WindowController;
import controller.borderFieldController;

import java.awt.EventQueue;

import view.ConnectionGUI;
import view.RobotGUI;

public class LegoOmniClientMain {
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// invokeLater defers setup so every window and controller is created on the event dispatch
		// thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ConnectionGUI window = new ConnectionGUI();
					window.setVisible(true);
					RobotGUI windowRobot = new RobotGUI();
					windowRobot.setVisible(false);
					
					// Create all the controller necessary to manage the GUI
					new WindowController(windowRobot);
					new InputConnectionGUIController(window);
					new ConnectionController(window, windowRobot);
					new AutomaticRobotController(windowRobot);
					new borderFieldController(windowRobot);
					new LogController(windowRobot);
					new ManualRobotController(windowRobot);
					new ModeControlController(windowRobot);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
