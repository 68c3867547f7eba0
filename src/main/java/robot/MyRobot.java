package robot;

import XXX.XXXCostants;

import util.Const;

public class MyRobot {

	private static double WHEELS_RADIOUS = 24.00; // mm
	private static double WHEELS_DISTANCE = 67.25; // mm from the center
	private static double MAX_WHEEL_SPEED = 720.00; // degree per second
	
	/*Controller variables*/
	/**Velocità lungo l'asse X*/
	private double vx;
	/**Velocità lungo l'asse Y*/
	private double vy;
	/**Velocità angolare in rad/s*/
	private double wp;
	/**Tempo di percorrenza in ms*/
	private long timeToMove;
	/**Velocità ruota A in deg/s */
	private int vWheelA;
	/**Velocità ruota B in deg/s */
	private int vWheelB;
	/**Velocità ruota C in deg/s */
	private int vWheelC;
	/**Distanza da percorrere in millimetri*/
	private double distance;
	/**Angolo fra l'asse X e la direzione di moto in rad*/
	private double angle;
	

	/** Function calling the Kinematic Model in XY mode.
	 * 
	 * @param x - Distance along the x direction in m
	 * @param y - Distance along the y direction in m
	 * @param speed - Linear speed in m/s
	 * @return Message about the state of the requested action
	 */
	public String moveRobotXY(double x, double y, double speed) {
		//Convert the distance in mm and the speed in mm/s 
		x = 1000.00*x;
		y = 1000.00*y;
		speed = 1000.00*speed;
		calcuateVxVy(x, y, speed);
				

		System.out.print("LOG vx=" + vx + "in vy= " + vy + " Angle: " + angle);

		// Calculate the time to move robot
		timeToMove = (long) ((distance / Math.abs(speed)) * 1000); // time to move the motors
																// in millisec
		System.out.print("LOG tempo=" + timeToMove + "in realt\u00e0= "
				+ (distance / (speed)));
		
		actionMotors();
		
		return "Movement completed";
	}

	/**
	 * Function calling the Kinematic Model in THETA mode.
	 * 
	 * @param theta - Rotation angle in Degree (range +/- 0...180)
	 * @param angleSpeed - Angular speed in rps
	 * @return Message about the state of the requested action
	 */
	public String moveRobotTheta(double theta, double angleSpeed) {
		/* Convert Degree in RAD and RPS in RAD/S */
		theta = (theta / 360.00) * Math.PI * 2;
		angleSpeed = (angleSpeed) * Math.PI * 2;
		
		calculateAngleSpeed(theta, angleSpeed);
		
		// Calculate the time to move robot (time to move the motors in millisec)
		timeToMove = (long) Math.abs((theta / (angleSpeed)) * 1000);
		
		actionMotors();

		return "Rotation Completed";
	}
	
	/**
	 * Checks if the speed calculated of in the fastest wheel of the omni-
	 * -directional robot is higher that the maximum allowed of the motor.
	 */
	private boolean isWheelSpeedTooHigh() {
		double vWheelMax = Math.max(Math.abs(vWheelA),Math.max(Math.abs(vWheelB), Math.abs(vWheelC)));
		if(vWheelMax > MAX_WHEEL_SPEED)
			return true;
		return false;
	}
		
	/**
	 * Compute the speed of the 3 omni-directional wheel
	 */
	private void calculateWheelSpeed() {
		// Calculate the speed of each wheel in rad/s
		double va = (vx + wp * WHEELS_DISTANCE) / WHEELS_RADIOUS;
		double vb = (-XXXCostants.COSIN_60_DGR * vx + XXXCostants.COSIN_30_DGR * vy + wp * WHEELS_DISTANCE)
				/ WHEELS_RADIOUS;
		double vc = (-XXXCostants.COSIN_60_DGR * vx - XXXCostants.COSIN_30_DGR * vy + wp * WHEELS_DISTANCE)
				/ WHEELS_RADIOUS;

		// Translate speed from rad/s in degree/s
		vWheelA = (int) (va * 360.0 / (2.0D * Math.PI));
		vWheelB = (int) (vb * 360.0 / (2.0D * Math.PI));
		vWheelC = (int) (vc * 360.0 / (2.0D * Math.PI));
		System.out.println("LOG V PRIMA----> va= " + vWheelA + " vb= " + vWheelB
				+ " vc= " + vWheelC + "wp= " + wp);
	}
	
	
	/** 
	 * Resize the wheel speed if is too high for the Lego Motors
	 * 
	 * @return Scale factor
	 */
	private double resizeSpeed() {
		double vWheelMax = Math.max(Math.abs(vWheelA),Math.max(Math.abs(vWheelB),Math.abs(vWheelC)));
		double scaleFactor = MAX_WHEEL_SPEED/vWheelMax;
		vWheelA *= scaleFactor;
		vWheelB *= scaleFactor;
		vWheelC *= scaleFactor;
		return scaleFactor;
	}
	
	private void actionMotors(){
		/*Calculate wheel speed */
		calculateWheelSpeed();
		
		/*Resize if is too high*/
		double scaleFactor = 1.0D;
		if(isWheelSpeedTooHigh())
				scaleFactor = resizeSpeed();
		 
		/*Scale the time to move*/
		timeToMove = (long) (timeToMove/scaleFactor);

		// Move the 3 motors
		LejosRobot.moveMotors(vWheelA, vWheelB, vWheelC, timeToMove);
	}
	
	/**
	 * Reset all the robot variables
	 */
	private void reset() {
		vx = 0;
		vy = 0;
		wp = 0;
		timeToMove = 0;
		vWheelA = 0;
		vWheelB = 0;
		vWheelC = 0;
	}
	
	/**Setta wp ad angleSpeed con il segno di theta*/
	public void calculateAngleSpeed(double theta, double angleSpeed) {
		reset();
		wp = angleSpeed*Math.signum(theta);
	}
	
	/**Setta vx e vy*/
	private void calcuateVxVy(double x, double y, double speed) {
		reset();
		distance = Math.sqrt(x * x + y * y); // distance to move in mm
		
		angle = Math.acos(x/distance);
		vx = speed * Math.cos(angle);
		vy = speed * Math.sin(angle) * Math.signum(y);
	}

	public String manualCommands(String direction, String strSpeed) {
		double speed = Double.parseDouble(strSpeed);
		System.out.println("Comando manuale ricevuto: " + direction);
		switch (direction) {
		case Const.CMD_MANUAL_UP:
			calcuateVxVy(0, 100, speed*1000); //mm/s
			break;
			
		case Const.CMD_MANUAL_RIGHT:
			calcuateVxVy(100, 0, speed*1000);
			break;
			
		case Const.CMD_MANUAL_DOWN:
			calcuateVxVy(0, -100, speed*1000);
			break;
			
		case Const.CMD_MANUAL_LEFT:
			calcuateVxVy(-100, 0, speed*1000);
			break;
			
		case Const.CMD_MANUAL_ROTATE_RIGHT:
			calculateAngleSpeed(90.0, speed*Math.PI*2);
			break;
			
		case Const.CMD_MANUAL_ROTATE_LEFT:
			calculateAngleSpeed(-90.0, speed*Math.PI*2);
			break;

		default:
			reset();
			break;
		}
		calculateWheelSpeed();
		if(isWheelSpeedTooHigh())
			resizeSpeed();
		LejosRobot.moveMotors(vWheelA, vWheelB, vWheelC);
		return "Robot moving";
	}
	
	public String stopRobot(){
		LejosRobot.stopMotors();
		return "Motors stopped";
	}

}
