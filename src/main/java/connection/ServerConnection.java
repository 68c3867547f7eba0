/*
 * Holds the server address and port, and opens a client socket when connect is called. getClient
 * returns null until a connect call succeeds.
 */
package connection;

import controller.LogController;

import java.net.Socket;

public class ServerConnection {

	private int portNumber;
	private String serverIp;
	/**
	 * Stored by the constructor but never read in this class.
	 */
	@SuppressWarnings("unused")
	private String robotName;
	private Socket client;

	/**
	 * ServerConnection constructor.
	 * 
	 * @param serverIp (String)
	 *            - remote IP Address
	 * 
	 * @param portNumber
	 *            (int) - Application port number
	 * @param robotName 
	 */
	public ServerConnection(String serverIp, int portNumber, String robotName) {
		this.portNumber = portNumber;
		this.serverIp = serverIp;
		this.robotName = robotName;
		this.client = null;
	}

	public Socket getClient() {
		return client;
	}

	/**
	 * Metodo per connettersi.
	 */
	public String connect() {
		try {
			// If the Socket constructor throws, the assignment never happens, so client keeps its
			// earlier value, which is null before the first success.
			this.client = new Socket(this.serverIp, this.portNumber);
			LogController.writeLog("okMessage@ Just connected to server at " + this.client.getRemoteSocketAddress());
			return "Connection established.";
		} catch (Exception e) {
			LogController.writeLog("koMessage@ Connection failed!");
			return "Connection failed!";
		}
	}

}
