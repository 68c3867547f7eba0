/*
 * Serves one client over TCP. The thread waits for a single connection, then reads each message,
 * passes it to ServerCommand and writes back the reply until that reply equals the
 * close-connection command. The constructor binds the port, so a busy port fails there with
 * BindException before the thread starts. Both sockets are closed in finally however the loop
 * ends.
 */
package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import robot.LejosRobot;

import util.Const;

public class ServerConnection extends Thread {
	
	private ServerSocket serverSocket;
	private Socket clientSocket;
	

	public ServerConnection(int port) throws IOException, BindException{
		serverSocket = new ServerSocket(port);
		// This timeout applies to accept: if no client connects within 100000 ms, run ends through
		// SocketTimeoutException.
		serverSocket.setSoTimeout(100000);
	}
	

	public void run() {
		String msg = "";
		String response = "";
		try {
			openConnection();
			// The reply is tested after it is sent, so the client still receives the close
			// confirmation.
			while(!response.equals(Const.CMD_CLOSE_CONNECTION)){
				msg = getMessageFromClient();
				System.out.println(msg);
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				response = ServerCommand.recieveCommand(msg);
				System.out.println("messaggio" + response);
				sendMessageToClient(response);
			}
			LejosRobot.closeConnection();

		} catch (SocketTimeoutException s) {
			System.out.println("Socket timed out!");
		} catch (IOException e) {
			System.out.println("Error in the massage taken from client!\n" + msg);
		} finally {
			try {
				serverSocket.close();
				if (clientSocket != null)
					clientSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void openConnection() throws IOException, BindException{
		System.out.println("Waiting for client on port " + serverSocket.getLocalPort() + "...");
		clientSocket = serverSocket.accept();
		System.out.println("Just connected to " + clientSocket.getRemoteSocketAddress());
	}
	
	private String getMessageFromClient() throws IOException
	{
		DataInputStream in = new DataInputStream(clientSocket.getInputStream());
		// readUTF expects a two-byte length prefix, so the client must send with writeUTF; a
		// closed stream throws EOFException, caught as IOException in run.
		return in.readUTF();
	}
	
	public void sendMessageToClient(String msg) throws IOException
	{
		DataOutputStream out = new DataOutputStream(clientSocket.getOutputStream());
		// writeUTF uses the same length-prefixed framing that the reader expects.
		out.writeUTF(msg);
	}
}
