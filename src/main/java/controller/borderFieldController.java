/*
 * Resets a move or speed field's border to the OK style whenever the field gains focus. This
 * clears the error border that a failed numeric check left on it.
 */
package controller;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;

import util.Const;

import view.RobotGUI;

public class borderFieldController extends InputController implements FocusListener {
	RobotGUI windowRobot;
	JTextField moveX;
	JTextField moveY;
	JTextField rotateTheta;
	JTextField speedXY;
	JTextField speedTheta;
	
	public borderFieldController(RobotGUI window) {
		this.windowRobot = window;
		this.moveX = window.moveX;
		this.moveY = window.moveY;
		this.rotateTheta = window.rotateTheta;
		this.speedXY = window.speedXY;
		this.speedTheta = window.speedTheta;
		
		this.moveX.addFocusListener(this);
		this.moveY.addFocusListener(this);
		this.rotateTheta.addFocusListener(this);
		this.speedXY.addFocusListener(this);
		this.speedTheta.addFocusListener(this);
	}


	@Override
	public void focusGained(FocusEvent event) {
	    Border border = BorderFactory.createLineBorder(Const.BORDER_OK_COLOR, Const.BORDER_OK_SIZE);
	    // The source is cast to JTextField, which holds because the listener is only added to the
	    // five text fields.
	    JTextField field = (JTextField)event.getSource();
		field.setBorder(border);
	}


	/**
	 * Nothing is checked on focus loss. Fields are validated only when a command is sent.
	 */
	@Override
	public void focusLost(FocusEvent event) {
	}
}
