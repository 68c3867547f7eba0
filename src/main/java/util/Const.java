package util;

import java.awt.Color;

/**
 * Constants shared by both windows: the protocol words, the message kinds, border styles and
 * classpath image paths. SEP "@" separates the parts of a command, so no command word or message
 * kind here may contain "@". Image paths start with "/", so Class.getResource resolves them from
 * the classpath root: IMG_LEFT is "/img/" + "left" + ".png", that is "/img/left.png". RobotGUI
 * loads IMG_STOP this way. Renaming a command string changes the text that code using these
 * constants sends or compares.
 */
public class Const {
	/** Robot name default. */
	public static final String ROBOT_NAME_DEFAULT = "QUA";
	
	/** Port number default. */
	public static final int PORT_NUMBER_DEFAULT = 7777;
	
	/** Server IP default. */
	public static final String SERVER_IP_DEFAULT = "10.0.10.191";

	/** Linear velocity default. */
	public static final double LINEAR_VELOCITY_DEFAULT = 0.2;
	
	/** Angular velocity default. */
	public static final double ANGULAR_VELOCITY_DEFAULT = 0.4;

	/** Command separator. */
	public static final String SEP = "@";
	
/*
 * COMMANDS
 */
	
	/** Send robot name. */
	public static final String CMD_ROBOT_NAME = "robotName";
	
	/** Send position to the robot. */
	public static final String CMD_SENDXY = "sendXY";
	
	/** Send an angle to rotate the robot. */
	public static final String CMD_SEND_THETA = "sendTheta";
	
	/** Send specifical comand for the manual mode. */
	public static final String CMD_MANUAL_COMMAND = "manualCommand";
	
	/** Stop comand for the manual mode. */
	public static final String CMD_MANUAL_STOP = "manualStop";
	
	/** Move to the left */
	public static final String CMD_MANUAL_LEFT = "left";
	
	/** Move to the right. */
	public static final String CMD_MANUAL_RIGHT = "right";
	
	/** Move up. */
	public static final String CMD_MANUAL_UP = "up";
	
	/** Move down. */
	public static final String CMD_MANUAL_DOWN = "down";
	
	/** Rotate left. */
	public static final String CMD_MANUAL_ROTATE_LEFT = "rotateLeft";
	
	/** Rotate right. */
	public static final String CMD_MANUAL_ROTATE_RIGHT = "rotateRight";
	
	/** Close connection. */
	public static final String CMD_CLOSE_CONNECTION = "CloseConnection";

/*
 * MESSAGES	
 */	
	/** OK message. */
	public static final String OK_MSG = "okMessage";
	
	/** KO message. */
	public static final String KO_MSG = "koMessage";
	
	/** Warning message. */
	public static final String WARNING_MSG = "warningMessage";
	
/*
 * PERSONALIZATIONS
 */	
	/** Ok border color. */
	public static final Color BORDER_OK_COLOR = Color.gray;
	
	/** Ko border color. */
	public static final Color BORDER_KO_COLOR = Color.red;
	
	/** Ok border size. */
	public static final int BORDER_OK_SIZE = 1;
	
	/** Ko border size. */
	public static final int BORDER_KO_SIZE = 2;
	
/*
 * IMAGES
 */	

	/** Image resource folder. */
	public static final String IMG_PATH = "/img/";
	
	/** Extension files. */
	public static final String IMG_EXTENSION = ".png";
	/** Left file. */
	public static final String IMG_LEFT = IMG_PATH+"left"+IMG_EXTENSION;
	/** Right file. */
	public static final String IMG_RIGHT = IMG_PATH+"right"+IMG_EXTENSION;
	/** Up file. */
	public static final String IMG_UP = IMG_PATH+"up"+IMG_EXTENSION;
	/** Down file. */
	public static final String IMG_DOWN = IMG_PATH+"down"+IMG_EXTENSION;
	/** Rotate left file. */
	public static final String IMG_ROTATE_LEFT = IMG_PATH+"rotateLeft"+IMG_EXTENSION;
	/** Rotate right file. */
	public static final String IMG_ROTATE_RIGHT = IMG_PATH+"rotateRight"+IMG_EXTENSION;
	/** Stop (initial file). */
	public static final String IMG_STOP = IMG_PATH+"stop"+IMG_EXTENSION;
}
