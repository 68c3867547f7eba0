package robot;

import java.io.IOException;

import lejos.nxt.Motor;
import lejos.nxt.remote.NXTCommand;
import lejos.pc.comm.NXTCommandConnector;
import lejos.pc.comm.NXTConnector;

public class LejosRobot {

	private static NXTConnector connection;

	/**
	 * Move the 3 wheel of the robot. Function blocking until the robot moved for
	 * timeToMove
	 */
	public static void moveMotors(int vWheelA, int vWheelB, int vWheelC,
			long timeToMove) {

		Motor.A.resetTachoCount();
		Motor.B.resetTachoCount();
		Motor.C.resetTachoCount();
		Motor.A.setSpeed(Math.abs(vWheelA));
		Motor.B.setSpeed(Math.abs(vWheelB));
		Motor.C.setSpeed(Math.abs(vWheelC));
		System.out.println("LOG V DOPO--> va= " + vWheelA + " vb= " + vWheelB
				+ " vc= " + vWheelC + "tempo= " + timeToMove);

		startMotors(vWheelA, vWheelB, vWheelC);
		try {
			Thread.sleep(timeToMove);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		stopMotors();
	}

	/**
	 * Move the 3 wheel of the robot. Function returns immediately; the motors
	 * keep running until the stopMotors() function is called.
	 */
	public static void moveMotors(int vWheelA, int vWheelB, int vWheelC) {

		Motor.A.resetTachoCount();
		Motor.B.resetTachoCount();
		Motor.C.resetTachoCount();
		Motor.A.setSpeed(Math.abs(vWheelA));
		Motor.B.setSpeed(Math.abs(vWheelB));
		Motor.C.setSpeed(Math.abs(vWheelC));
		System.out.println("LOG V DOPO--> va= " + vWheelA + " vb= " + vWheelB
				+ " vc= " + vWheelC);

		startMotors(vWheelA, vWheelB, vWheelC);
	}

	/**
	 * Start the 3 motors
	 * 
	 * @param vWheelA
	 * @param vWheelB
	 * @param vWheelC
	 */
	private static void startMotors(int vWheelA, int vWheelB, int vWheelC) {
		if (vWheelA < 0)
			Motor.A.backward();
		else
			Motor.A.forward();
		if (vWheelB < 0)
			Motor.B.backward();
		else
			Motor.B.forward();
		if (vWheelC < 0)
			Motor.C.backward();
		else
			Motor.C.forward();
	}

	public static boolean openConnectionToRobot(String robotName) {
		System.out.println("Sono dentro openConnectionToRobot");
		connection = new NXTConnector();
		connection.setDebug(false);
		if (!connection.connectTo(robotName, 1))
			return false;
		NXTCommandConnector.setNXTCommand(new NXTCommand(connection.getNXTComm()));
		System.out.println("Connection established");
		return true;
	}
	
	/**
	 * try 3 times to open the connection with the robot
	 * @param robotName
	 * @return
	 * 		the message to report to the client
	 */
	public static String tryToConnect(String robotName){
		for (int i = 0; i < 3; i++) {
			if (openConnectionToRobot(robotName))
				return "okMessage@Connection established";
			System.out.println("Connection " + (1 + i) + " Failed. Retring..");
		}
		System.out.println("Failed to open connection to the robot");
		return "koMessage@Failed to open connection to the robot";
	}

	public static void closeConnection() {
		try {
			connection.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static void stopMotors(){
		System.out.println("Motor stopped");
		Motor.A.stop();
		Motor.C.stop();
		Motor.B.stop();
	}

}
