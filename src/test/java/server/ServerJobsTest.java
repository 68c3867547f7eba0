/*
 * Sends ServerCommand.recieveCommand frames of the form "name@arguments" and checks its
 * "okMessage@" or "koMessage@" replies and the tachometers of motors A, B and C. The motors are
 * static and shared by all tests, so each check reads a count as the turn of that one command
 * alone. nxt.bricks lists QUA so that NXTConnector.connectTo finds a brick.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lejos.nxt.Motor;
import main.LegoOmniServerMain;

/**
 * The server's commands as its session passes them on, with the stand-in brick QUA in range.
 */
class ServerJobsTest {

	@BeforeAll
	static void brickInRange() {
		System.setProperty("nxt.bricks", "QUA");
	}

	static void assertNear(int expected, int actual) {
		// The bound is inclusive: 25 degrees either way covers timing in the Motor run.
		assertTrue(Math.abs(expected - actual) <= 25, "expected about " + expected + " but was " + actual);
	}

	@Test
	void listensOnTheNextPortWhenTheFirstIsTaken() throws Exception {
		ServerSocket taken = null;
		// A BindException means 7777 is already held, which is the case this test wants anyway.
		try {
			taken = new ServerSocket(7777);
		} catch (BindException alreadyTaken) {
		}
		// main must return with its listener still running, since the test goes on on this thread.
		// The Socket constructor throws, failing the test, if nothing listens on 7778.
		LegoOmniServerMain.main(new String[0]);
		new Socket("127.0.0.1", 7778).close();
		if (taken != null)
			taken.close();
	}

	@Test
	void robotNameOpensTheBrickConnection() {
		// A name not in nxt.bricks fails to connect, and a missing name is not a valid command.
		assertEquals("okMessage@Connection established", ServerCommand.recieveCommand("robotName@QUA"));
		assertEquals("koMessage@Failed to open connection to the robot", ServerCommand.recieveCommand("robotName@NONE"));
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("robotName@"));
	}

	@Test
	void moveXYTurnsTheWheelsByTheDistance() {
		// 50 mm along x at 1 m/s: wheel A needs 2387 deg/s, scaled to 720 with the time stretched,
		// so it still turns 50/24 rad = 119 degrees, and B and C half of it backwards.
		assertEquals("okMessage@Movement completed", ServerCommand.recieveCommand("sendXY@0.05@0@1"));
		assertNear(119, Motor.A.getTachoCount());
		assertNear(-60, Motor.B.getTachoCount());
		assertNear(-60, Motor.C.getTachoCount());
		// Refused: a non-numeric distance, a missing argument, and a speed of 0.
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("sendXY@a@0@1"));
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("sendXY@1@1"));
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("sendXY@0.1@0@0"));
	}

	@Test
	void thetaRotatesEveryWheelTheSameWay() {
		// 90 degrees: each wheel turns (pi/2)*67.25/24 rad = 252 degrees.
		assertEquals("okMessage@Rotation Completed", ServerCommand.recieveCommand("sendTheta@90@1"));
		assertNear(252, Motor.A.getTachoCount());
		assertNear(252, Motor.B.getTachoCount());
		assertNear(252, Motor.C.getTachoCount());
		// A non-numeric angle and a speed of 0 are refused.
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("sendTheta@x@1"));
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("sendTheta@90@0"));
	}

	@Test
	void manualCommandRunsUntilStop() throws Exception {
		assertEquals("okMessage@Robot moving", ServerCommand.recieveCommand("manualCommand@up@0.2"));
		// The motors run until stopped, so after 200 ms B must have turned forward.
		Thread.sleep(200);
		assertEquals("okMessage@Motors stopped", ServerCommand.recieveCommand("manualStop@"));
		int turned = Motor.B.getTachoCount();
		assertTrue(turned > 0);
		Thread.sleep(100);
		// Stop sets the direction to 0, so the count cannot change while stopped and must match
		// exactly.
		assertEquals(turned, Motor.B.getTachoCount());
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("manualCommand@up@fast"));
	}

	@Test
	void closeEndsTheSessionAndUnknownCommandsAreRefused() {
		ServerCommand.recieveCommand("robotName@QUA");
		// The close reply is the bare word, not an ok or ko message. A command name the server
		// does not know is refused.
		assertEquals("CloseConnection", ServerCommand.recieveCommand("CloseConnection@"));
		assertEquals("koMessage@Command not valid", ServerCommand.recieveCommand("jump@1"));
	}
}
