package XXX;

public class XXXCostants {
	public static String robotName = "QUA";
	/**
	 * cos 30° = √3/2 (about 0.866); the wheel formulas scale v_y by it.
	 */
	public static double COSIN_30_DGR = Math.sqrt(3)/2;
	public static double COSIN_60_DGR = 0.5;
	public static double WHEELS_RADIOUS = 24.00;
	public static double WHEELS_DISTANCE = 76.33333333333333;
	public static double MAX_WHEEL_SPEED = 720;
}
