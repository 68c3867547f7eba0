/*
 * Sends automatic move commands from the robot window. Pressing the XY button or the theta button
 * first validates the related text fields. If they all parse as numbers, it sends the values
 * through the shared model's serverCommand and logs the server's reply.
 */
package controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextField;

import view.RobotGUI;

public class AutomaticRobotController extends Controller implements ActionListener {
	
	RobotGUI windowRobot;
	JButton sendButtonXY;
	JButton sendButtonTheta;
	JTextField moveX;
	JTextField moveY;
	JTextField rotateTheta;
	JTextField speedXY;
	JTextField speedTheta;

	public AutomaticRobotController(RobotGUI window) {
		this.windowRobot = window;
		this.sendButtonTheta = window.sendButtonTheta;
		this.sendButtonXY = window.sendButtonXY;
		this.moveX = window.moveX;
		this.moveY = window.moveY;
		this.rotateTheta = window.rotateTheta;
		this.speedXY = window.speedXY;
		this.speedTheta = window.speedTheta;
		
		// Both buttons share this listener, so actionPerformed tells them apart by event source.
		this.sendButtonXY.addActionListener(this);
		this.sendButtonTheta.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == this.sendButtonXY) {
			if(checkXYFields()) {
				// The fields were normalised by checkNumericField just before, so "1,5" is sent as
				// "1.5".
				String r = model.serverCommand.sendMoveXY(windowRobot.moveX.getText(), windowRobot.moveY.getText(), windowRobot.speedXY.getText());
				LogController.writeLog(r);
			}
		} else if(e.getSource() == this.sendButtonTheta) {
			if(checkThetaFields()) {
				String r = model.serverCommand.sendMoveTheta(windowRobot.rotateTheta.getText(), windowRobot.speedTheta.getText());
				LogController.writeLog(r);
			}
		}
	}

	private boolean checkXYFields() {
		// The non-short-circuit & runs every check even after one fails, so each invalid field
		// gets its error border at once.
		return (this.checkNumericField(moveX) & this.checkNumericField(moveY) & this.checkNumericField(speedXY));
	}

	private boolean checkThetaFields() {
		return (this.checkNumericField(rotateTheta) & this.checkNumericField(speedTheta));
	}

}
