/*
 * Turns a text message from the client into a robot action and a reply string. recieveCommand
 * splits the message on Const.SEP into a command and parameters. makeAction then validates the
 * parameters, calls LejosRobot or the shared MyRobot, and builds the reply. Movement replies start
 * with Const.OK_MSG plus the separator, and invalid input yields a ko message.
 */
package server;

import robot.LejosRobot;
import robot.MyRobot;

import util.Const;

public class ServerCommand extends Thread {

	/**
	 * A single static MyRobot is shared by every call.
	 */
	private static MyRobot robot = new MyRobot();

	public ServerCommand() {
	}

	public static String makeAction(String command, String[] params) {
		System.out.println("Sono in makeAction");
		String response = Const.OK_MSG + Const.SEP;
		System.out.println("Prima dello switch");
		switch (command) {
		case Const.CMD_ROBOT_NAME:
			if (params.length < 1) {
				response = "koMessage@Command not valid";
				break;
			}
			// The reply is replaced by tryToConnect's own ok or ko message rather than appended to
			// OK_MSG.
			response = LejosRobot.tryToConnect(params[0]);
			System.out.println("Response = "+ response);
			break;
		case Const.CMD_SENDXY:
			if (params.length < 3 || !isNumber(params[0]) || !isNumber(params[1])
					|| !isNumber(params[2]) || Double.parseDouble(params[2]) == 0) {
				response = "koMessage@Command not valid";
				break;
			}
			System.out.println(Double.parseDouble(params[0]) +" -" +
					"/ " + Double.parseDouble(params[1]) + " " + Double.parseDouble(params[2]));
			response += robot.moveRobotXY(Double.parseDouble(params[0]),
					Double.parseDouble(params[1]), Double.parseDouble(params[2]));
			System.out.println("XY" + Double.parseDouble(params[0])+" -"+
					Double.parseDouble(params[1]) + Double.parseDouble(params[2]));
			break;
		case Const.CMD_SEND_THETA:
			if (params.length < 2 || !isNumber(params[0]) || !isNumber(params[1])
					|| Double.parseDouble(params[1]) == 0) {
				response = "koMessage@Command not valid";
				break;
			}
			response += robot.moveRobotTheta(Double.parseDouble(params[0]),
					Double.parseDouble(params[1]));
			System.out.println(Double.parseDouble(params[0]) + " //" +
					Double.parseDouble(params[1]));
			break;
			
		case Const.CMD_MANUAL_COMMAND:
			// The direction is not checked here; an unknown one reaches MyRobot's default case,
			// which zeroes all speeds.
			if (params.length < 2 || !isNumber(params[1])) {
				response = "koMessage@Command not valid";
				break;
			}
			response += robot.manualCommands(params[0], params[1]);
			break;
			
		case Const.CMD_MANUAL_STOP:
			response += robot.stopRobot();
			break;
			
		case Const.CMD_CLOSE_CONNECTION:
			LejosRobot.closeConnection();
			// The reply is the command name itself, which ServerConnection's loop compares against
			// to stop reading.
			response = Const.CMD_CLOSE_CONNECTION;
			break;
			
		default:
			response = "koMessage@Command not valid";

		}

		return response;
	}

	/**
	 * parseDouble accepts "NaN" and "Infinity", so these are rejected explicitly.
	 */
	private static boolean isNumber(String value) {
		try {
			double d = Double.parseDouble(value);
			return !Double.isNaN(d) && !Double.isInfinite(d);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String recieveCommand(String msg) {
		String command = "";
		String[] parts = msg.split(Const.SEP);
		// The Math.max guard handles a message made only of separators, which splits into an empty
		// array; command then stays empty and gets a ko reply.
		String[] params = new String[Math.max(parts.length - 1, 0)];
		for (int i = 0; i < parts.length; i++) {
			if (i == 0)
				command = parts[i];
			else
				params[i - 1] = parts[i];
		}

		System.out.println("Sono in recieveCommand");
		return makeAction(command, params);
	}

}
