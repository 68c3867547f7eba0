/*
 * Lets the user drive the robot with the keyboard while manual mode is on. The key listener is
 * attached to the window and to every nested component, so keys reach it wherever focus is. A
 * press of an arrow, Page Up or Page Down key updates the direction picture and sends a manual
 * command with the matching speed field. The release that follows sends a stop. The two flags make
 * sure only one command goes out per press and that a stop follows only a command key.
 */
package controller;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

import util.Const;

import view.RobotGUI;

public class ManualRobotController extends Controller implements KeyListener {

	private JLabel picLabel;
	private RobotGUI window;
	private JTextField speedXY;
	private JTextField speedTheta;
	private BufferedImage image;
	/**
	 * Holding a key repeats keyPressed, and this flag lets only the first event send a command
	 * until the key is released.
	 */
	private boolean isPressed = false;
	/**
	 * Cleared by a non-command key, so releasing that key does not send a stop.
	 */
	private boolean isACommand = true;

	public ManualRobotController(RobotGUI window) {
		this.picLabel = window.picLabel;
		this.window = window;
		this.speedXY = window.speedXY;
		this.speedTheta = window.speedTheta;
		
		this.window.addKeyListener(this);
		this.addListenerToAll(this, window);
	}
	
	/**
	 * Recurses through the component tree, casting each child to Container to reach its children.
	 */
	private void addListenerToAll(KeyListener listener, Container wind){
		Component[] comp = wind.getComponents();
		for (int i = 0; i < comp.length; i++) {
			comp[i].addKeyListener(listener);
			addListenerToAll(listener, (Container) comp[i]);
		}
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Presses are ignored while manual mode is off, since model.manualController is set by the
		// mode radio buttons.
		if(!this.isPressed && model.manualController) {
			this.isPressed = true;
			this.isACommand = true;
			switch (e.getKeyCode()) {
				case KeyEvent.VK_UP:
					this.changeImage(Const.IMG_UP);
					sendCommand(Const.CMD_MANUAL_UP);
					break;
				case KeyEvent.VK_DOWN:
					this.changeImage(Const.IMG_DOWN);
					sendCommand(Const.CMD_MANUAL_DOWN);
					break;
				case KeyEvent.VK_LEFT:
					this.changeImage(Const.IMG_LEFT);
					sendCommand(Const.CMD_MANUAL_LEFT);
					break;
				case KeyEvent.VK_RIGHT:
					this.changeImage(Const.IMG_RIGHT);
					sendCommand(Const.CMD_MANUAL_RIGHT);
					break;
				case KeyEvent.VK_PAGE_UP:
					this.changeImage(Const.IMG_ROTATE_RIGHT);
					sendCommand(Const.CMD_MANUAL_ROTATE_RIGHT);
					break;
				case KeyEvent.VK_PAGE_DOWN:
					this.changeImage(Const.IMG_ROTATE_LEFT);
					sendCommand(Const.CMD_MANUAL_ROTATE_LEFT);
					break;
				default:
					this.isACommand = false;
					break;
			}
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		this.isPressed = false;
		
		// The stop is only sent if the last press was a command key and manual mode is still on.
		if(this.isACommand && model.manualController) {
			this.changeImage(Const.IMG_STOP);
			String r = model.serverCommand.sendManualStop();
			LogController.writeLog(r);
		}
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	private void changeImage(String path) {
		BufferedImage image = null;
		try {
			// The image is loaded as a classpath resource relative to this class.
			image = ImageIO.read(getClass().getResource(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		ImageIcon icon = new ImageIcon(image);
		picLabel.setIcon(icon);
	}

	private void sendCommand(String command) {
		boolean isSpeedCorrect = false;
		String speed;
		
		// == compares references. It matches only because the callers pass these same constants,
		// which are interned.
		if((command == Const.CMD_MANUAL_ROTATE_LEFT) | (command == Const.CMD_MANUAL_ROTATE_RIGHT)) {
			// Rotation commands take their speed from the theta field, and all other commands use
			// the XY speed field. If that field does not parse, nothing is sent.
			isSpeedCorrect = checkNumericField(speedTheta);
			speed = speedTheta.getText();
		} else {
			isSpeedCorrect = checkNumericField(speedXY);
			speed = speedXY.getText();
		}
		if(isSpeedCorrect) {
			String r = model.serverCommand.sendManualCommand(command, speed);
			LogController.writeLog(r);
		}
	}
}
