/*
 * Builds the connection window: a four-row grid holding a server IP field, a port field, a robot
 * name picker and a Connect button, each row in its own panel. Both fields are pre-filled from the
 * defaults in `Const`. Every input, error label and the button is a public field, so other code
 * reads the values, shows errors and attaches the button's listener directly.
 */
package view;

import static util.Const.PORT_NUMBER_DEFAULT;
import static util.Const.ROBOT_NAME_DEFAULT;
import static util.Const.SERVER_IP_DEFAULT;

import java.awt.Choice;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ConnectionGUI extends JFrame {

	/** Server IP. */
	public JTextField serverIp;
	/** Port number. */
	public JTextField portNumber;
	/** Robot name. */
	public Choice robotName;
	/** Error message for host. */
	public JLabel serverIpErrorMessage;
	/** Error message for port. */
	public JLabel portNumberErrorMessage;
	/** Connection button. */
	public JButton connectionButton;

	/**
	 * Create the application.
	 */
	public ConnectionGUI() {
		// The frame is not made visible here, since a new `JFrame` starts hidden.
		initialize();
	}

	/**
	 * Initialize the connection GUI.
	 */
	private void initialize() {
		setBounds(100, 100, 450, 300);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Four rows and one column, filled in the order the panels are added: server, port, robot,
		// connection. A fifth panel would make `GridLayout` work out (5+3)/4 = 2 columns.
		this.getContentPane().setLayout(new GridLayout(4,1, 0, 0));
		
		JPanel panel_Server = new JPanel();
		this.getContentPane().add(panel_Server);
		
		JLabel lblServerIp = new JLabel("Server IP: ");
		panel_Server.add(lblServerIp);
		
		serverIp = new JTextField();
		panel_Server.add(serverIp);
		serverIp.setColumns(10);
		serverIp.setText(SERVER_IP_DEFAULT);
		
		// Starts with empty text, so it takes no visible room until some text is set on it. The
		// red foreground is already in place for that message.
		serverIpErrorMessage = new JLabel("");
		serverIpErrorMessage.setForeground(Color.RED);
		panel_Server.add(serverIpErrorMessage);
		
		JPanel panel_Port = new JPanel();
		this.getContentPane().add(panel_Port);
		
		JLabel lblPortNumber = new JLabel("Port number: ");
		panel_Port.add(lblPortNumber);
		
		// The default port is turned into text, so 7777 becomes "7777". The field holds only a
		// string and has to be parsed wherever it is read.
		portNumber = new JTextField(String.valueOf(PORT_NUMBER_DEFAULT));
		panel_Port.add(portNumber);
		portNumber.setColumns(10);

		portNumberErrorMessage = new JLabel("");
		portNumberErrorMessage.setForeground(Color.RED);
		panel_Port.add(portNumberErrorMessage);
		
		
		JPanel panel_Robot = new JPanel();
		this.getContentPane().add(panel_Robot);
		
		JLabel lblRobotName = new JLabel("Robot name: ");
		panel_Robot.add(lblRobotName);
		
		// The picker is seeded with the default name only. Any other robot names must be added to
		// it with `add`.
		robotName = new Choice();
		robotName.add(ROBOT_NAME_DEFAULT);
		panel_Robot.add(robotName);
		
		JPanel panel_Connection = new JPanel();
		this.getContentPane().add(panel_Connection);
		
		connectionButton = new JButton("Connect");
		panel_Connection.add(connectionButton);
	}

}
