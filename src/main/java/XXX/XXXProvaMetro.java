/*
 * Drives a three-wheel robot for a fixed time at a fixed velocity and prints the wheel tachometers
 * before and after. It connects to the robot, computes each wheel's angular speed from v_x, v_y
 * and wp with the constants in XXXCostants, converts those speeds to whole degrees per second for
 * the motors, and sets each motor's direction from the sign. The motor calls only reach the robot
 * after the command connector has been set, so the connection steps must run first.
 */
package XXX;

import lejos.nxt.Motor;
import lejos.nxt.remote.NXTCommand;
import lejos.pc.comm.NXTCommLogListener;
import lejos.pc.comm.NXTCommandConnector;
import lejos.pc.comm.NXTConnector;

public class XXXProvaMetro {
	private float diamtero = 48;
		
	public static void XXXmain(String[] args) throws Exception {
		NXTConnector conn = new NXTConnector();
		conn.addLogListener(new NXTCommLogListener() {
			public void logEvent(String message) {
				System.out.println(message);
			}
			public void logEvent(Throwable throwable) {
				System.err.println(throwable.getMessage());
			}
		});
		conn.setDebug(true);
		// When no connection can be made, the program exits with status 1 before any motor call.
		if (!conn.connectTo(XXXCostants.robotName, 1)) {
			System.err.println("Failed to connect");
			System.exit(1);
		}
		
		// This routes the following lejos.nxt.Motor calls over the open connection.
		NXTCommandConnector.setNXTCommand(new NXTCommand(conn.getNXTComm()));
		
		System.out.println("Tachometer A: " + lejos.nxt.Motor.A.getTachoCount());
		System.out.println("Tachometer C: " + lejos.nxt.Motor.C.getTachoCount());
		System.out.println("Tachometer B: " + lejos.nxt.Motor.B.getTachoCount());
		
		long tempoSleep = 6000;
		//viene fatto il calcolo della velocita'
		double v_x =  0 / (double)tempoSleep *1000;
		// The numerator is spread over tempoSleep milliseconds and scaled to one second: 1000 /
		// 6000 * 1000 = 166.67 per second, while v_x is 0.
		double v_y = 1000 / (double)tempoSleep *1000;
		double wp = 0;
		lejos.nxt.Motor.A.resetTachoCount();
		lejos.nxt.Motor.B.resetTachoCount();
		lejos.nxt.Motor.C.resetTachoCount();
		
		//una volta ricevuta la velocita' viene calcolata la velocita' di ogni motore
		double va = (v_x + wp * XXXCostants.WHEELS_DISTANCE)/XXXCostants.WHEELS_RADIOUS;
		// With v_x = 0 and wp = 0, vb = 0.866 * 166.67 / 24 = about 6.014, and vc below is about
		// -6.014. va is 0.
		double vb = (-XXXCostants.COSIN_60_DGR*v_x + XXXCostants.COSIN_30_DGR*v_y + wp * XXXCostants.WHEELS_DISTANCE)/XXXCostants.WHEELS_RADIOUS;
		double vc = (-XXXCostants.COSIN_60_DGR*v_x - XXXCostants.COSIN_30_DGR*v_y + wp * XXXCostants.WHEELS_DISTANCE)/XXXCostants.WHEELS_RADIOUS;
		
		System.out.println("va= " + va + " vb= " + vb + " vc= " + vc + "wp= " + wp);
		
		// Radians per second become degrees per second, truncated: 6.014 * 360 / (2π) = about
		// 344.6, so 344. The sign is dropped here and applied separately through forward or
		// backward.
		int vaInt = (int) (Math.abs(va) * 360.0 / (2*Math.PI));
		  int vbInt = (int) (Math.abs(vb) * 360.0 / (2*Math.PI));
		  int vcInt = (int) (Math.abs(vc) * 360.0 / (2*Math.PI));
		  
		lejos.nxt.Motor.A.setSpeed(vaInt);
		lejos.nxt.Motor.B.setSpeed(vbInt);
		lejos.nxt.Motor.C.setSpeed(vcInt);

		System.out.println("va= " +vaInt+ " vb= " + vbInt + " vc= " + vcInt);
		// A value of exactly 0, as va is here, takes the backward branch at speed 0.
		if (va > 0) {
			lejos.nxt.Motor.A.forward();
		} else {
			lejos.nxt.Motor.A.backward();
		}
		if (vc > 0) {
			lejos.nxt.Motor.C.forward();
		} else {
			lejos.nxt.Motor.C.backward();
		}
		if (vb > 0) {
			lejos.nxt.Motor.B.forward();
		} else {
			lejos.nxt.Motor.B.backward();
		}
		
		
		// The motors run for the whole sleep. The tachometers were reset just before, so the
		// counts printed after stop cover only this run.
		Thread.sleep(tempoSleep);
		
		lejos.nxt.Motor.A.stop();
		lejos.nxt.Motor.C.stop();
		lejos.nxt.Motor.B.stop();
		
		System.out.println("Tachometer A: " + lejos.nxt.Motor.A.getTachoCount());
		System.out.println("Tachometer C: " + lejos.nxt.Motor.C.getTachoCount());
		System.out.println("Tachometer B: " + lejos.nxt.Motor.B.getTachoCount());
		
		conn.close();
	}
}
