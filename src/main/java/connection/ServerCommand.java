package connection;

import controller.LogController;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import util.Const;

public class ServerCommand {

	private Socket client;

	/**
	 * ServerCommand constructor.
	 * 
	 * @param client (Socket)
	 *            - socket connected to the server
	 */
	public ServerCommand(Socket client) {
		this.client = client;
	}

	public void sendCloseConnection() {
		// The empty parameter still leaves a trailing separator: "CloseConnection@".
		sendCommand(Const.CMD_CLOSE_CONNECTION, "");
	}

	public String sendManualCommand(String command, String speed) {
		// Fields are joined with '@', so a value containing '@' shifts the fields the receiver
		// sees.
		return sendCommand(Const.CMD_MANUAL_COMMAND, command + Const.SEP + speed);
	}

	public String sendManualStop() {
		return sendCommand(Const.CMD_MANUAL_STOP, "");
	}

	public String sendMoveTheta(String theta, String angleSpeed) {
		return sendCommand(Const.CMD_SEND_THETA, theta + Const.SEP + angleSpeed);
	}

	public String sendMoveXY(String x, String y, String speed) {
		return sendCommand(Const.CMD_SENDXY, x + Const.SEP + y + Const.SEP + speed);
	}

	public String sendRobotName(String robotName) {
		return sendCommand(Const.CMD_ROBOT_NAME, robotName);
	}
	
	/**
	 * Each request is one writeUTF frame of the form "command@param", followed by one readUTF
	 * reply, so every send waits for its answer.
	 */
	private String sendCommand(String command, String param) {
		// No socket when connect() failed: nothing can be sent.
		if (this.client == null)
			return "koMessage@Not connected to the server";
		this.sendMsg(command + Const.SEP + param);
		return this.receiveMsg();
	}

	/**
	 * Function to send a message to server.
	 * 
	 * @param msg
	 *            (String) Message to be sent
	 */
	private void sendMsg(String msg) {
		try {
			OutputStream outToServer = this.client.getOutputStream();
			DataOutputStream out = new DataOutputStream(outToServer);
			// writeUTF prefixes a 2-byte length, so one message is limited to 65535 encoded bytes.
			out.writeUTF(msg);
		} catch (IOException e) {
			LogController.writeLog("koMessage@Impossible to send  command.");
		}

	}

	/**
	 * Function to receive a message from server.
	 * 
	 * @return String - Message received
	 */
	private String receiveMsg() {
		InputStream inFromServer = null;
		try {
			inFromServer = this.client.getInputStream();
			DataInputStream in = new DataInputStream(inFromServer);
			// Blocks until a whole frame arrives. Any IOException, including end of stream,
			// becomes a ko string, so callers always get "type@text".
			return in.readUTF();
		} catch (IOException e) {
			return "koMessage@No message received from server";
		}
	}

}
