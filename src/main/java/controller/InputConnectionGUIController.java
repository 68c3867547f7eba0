/*
 * Validates the port and IP fields of the connection window while the user types. Each edit
 * rechecks the changed field, records its validity in the shared model and shows or clears an
 * error label. Once both fields are valid, it copies the port, IP and selected robot name into the
 * model and enables the connect button.
 */
package controller;

import java.awt.Choice;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import view.ConnectionGUI;

/**
 * InputConnectionGUIController class is the procedural controller of the of the connection GUI.
 * This class performs following tasks:
 * 	- Check and update when the user modify serverIp and portNumber and its related fields on GUI window
 */
public class InputConnectionGUIController extends InputController implements DocumentListener {

	private JTextField portNumber;
	private JTextField serverIp;
	private JLabel serverIpErrorMessage;
	private JLabel portNumberErrorMessage;
	private Choice robotName;
	private JButton connectionButton;

	public InputConnectionGUIController(ConnectionGUI window) {
		this.portNumber = window.portNumber;
		this.serverIp = window.serverIp;
		this.serverIpErrorMessage = window.serverIpErrorMessage;
		this.portNumberErrorMessage = window.portNumberErrorMessage;
		this.connectionButton = window.connectionButton;
		this.robotName = window.robotName;
		
		// Only the two text fields are watched, and the robot choice is not.
		this.portNumber.getDocument().addDocumentListener(this);
        this.serverIp.getDocument().addDocumentListener(this);
	}
	
	/**
	 * Plain text fields report typing through insertUpdate and removeUpdate, so this
	 * attribute-change callback is left empty.
	 */
	@Override
	public void changedUpdate(DocumentEvent arg0) {
	}

	/**
	 * The model flags persist between events, so a change to one field is judged together with the
	 * last result for the other field.
	 */
	private void checkValues(DocumentEvent e) {
		if(e.getDocument() == this.portNumber.getDocument()) {
			if(!isInteger(this.portNumber.getText())){
				this.portNumberErrorMessage.setText("Incorrect port number format!");
				model.portNumberOk = false;
				this.connectionButton.setEnabled(false);
			} else {
				model.portNumberOk = true;
				this.portNumberErrorMessage.setText("");
			}
		}
		
		if(e.getDocument() == this.serverIp.getDocument()) {
			if(!isValidIP(this.serverIp.getText())){
				this.serverIpErrorMessage.setText("Incorrect IP address format!");
				model.serverIpOk = false;
				// Either invalid field disables the button, whatever the state of the other field.
				this.connectionButton.setEnabled(false);
			} else {
				model.serverIpOk = true;
				this.serverIpErrorMessage.setText("");
			}
		}
		
		// The port text is parsed here only after isInteger has accepted it.
		if(model.portNumberOk & model.serverIpOk) {
			model.portNumber = Integer.parseInt(this.portNumber.getText());
			model.serverIp = this.serverIp.getText();
			// The robot name is read when a text field changes, so the choice made at the last
			// valid edit is the one stored.
			model.robotName = this.robotName.getSelectedItem();
			this.connectionButton.setEnabled(true);
		}	
	}
	
	@Override
	public void insertUpdate(DocumentEvent e) {
		this.checkValues(e);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		this.checkValues(e);
	}

}
