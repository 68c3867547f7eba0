package controller;

import connection.ServerCommand;
import connection.ServerConnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import view.ConnectionGUI;
import view.RobotGUI;

/**
 * ConnectionController class is the controller of the connection GUI.
 * This class performs following tasks:
 * 	- If all fields of the initial window are correctly filled and the user push the connection button, this controller , 
 * 		show the main window and try to connect to the server and to robot in listen mode 
 *
 */
public class ConnectionController extends Controller implements ActionListener {

	JButton connectionButton;
	ConnectionGUI window;
	RobotGUI windowRobot;
	
	public ConnectionController(ConnectionGUI window, RobotGUI windowRobot) {
		this.connectionButton = window.connectionButton;
		this.window = window;
		this.windowRobot = windowRobot;
		this.connectionButton.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The robot window is shown first because its log pane receives the writeLog output below.
		windowRobot.setVisible(true);
		window.setVisible(false);
		LogController.writeLog("Waiting for connection...");
		model.serverConnection = new ServerConnection(model.serverIp, model.portNumber, model.robotName);
		String alert = model.serverConnection.connect();
		LogController.writeLog("Waiting for connection to the robot...");
		// The dialog is modal, so the robot name is sent only after the user dismisses it.
		JOptionPane.showMessageDialog(null, alert);

		// Built from whatever getClient returns; after a failed connect every send answers a ko message.
		model.serverCommand = new ServerCommand(model.serverConnection.getClient());
		
		//invio al server il nome del robot
		String msg = model.serverCommand.sendRobotName(model.robotName);
		LogController.writeLog(msg);
	}

}
