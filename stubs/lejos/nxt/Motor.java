/*
 * Stand-in for the leJOS NXJ PC API and the NXT brick behind it (no registry serves it).
 * Only the members this project calls; the bricks in range are the names in the system
 * property nxt.bricks, comma-separated.
 */
package lejos.nxt;

/**
 * A motor of the brick: the tachometer counts the degrees turned from the speed, the direction
 * and the time run.
 */
public class Motor {
	public static final Motor A = new Motor();
	public static final Motor B = new Motor();
	public static final Motor C = new Motor();

	/** Degrees per second. */
	private int speed;
	/** 1 forward, -1 backward, 0 stopped. */
	private int direction;
	private double tachoCount;
	private long since = System.nanoTime();

	/** Adds the degrees turned since the last change. */
	private void update() {
		long now = System.nanoTime();
		tachoCount += direction * speed * (now - since) / 1e9;
		since = now;
	}

	public void setSpeed(int speed) {
		update();
		this.speed = speed;
	}

	public void forward() {
		update();
		direction = 1;
	}

	public void backward() {
		update();
		direction = -1;
	}

	public void stop() {
		update();
		direction = 0;
	}

	public void resetTachoCount() {
		update();
		tachoCount = 0;
	}

	public int getTachoCount() {
		update();
		return (int) Math.round(tachoCount);
	}
}
