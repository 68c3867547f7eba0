/*
 * Runs XXXProva.XXXmain and XXXProvaMetro.XXXmain with System.out captured, and checks the printed
 * text. NXTComm.search reads nxt.bricks on each call, so a test can change the property between
 * runs.
 */
package XXX;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProbesTest {

	@BeforeAll
	static void brickInRange() {
		System.setProperty("nxt.bricks", "QUA");
	}

	interface Probe {
		void run() throws Exception;
	}

	/**
	 * Swaps in an autoflushing buffer for System.out and restores the old stream in finally, so a
	 * probe that throws still leaves the console as it was.
	 */
	static String printed(Probe probe) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			probe.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	void bluetoothSearchPrintsTheBrickFound() throws Exception {
		String text = printed(() -> XXXProva.XXXmain(new String[0]));
		assertTrue(text.contains("lunghezza: 1") && text.contains("nome robot:QUA"), text);
		// With the property empty, no brick matches QUA and the count printed must be 0. The
		// finally block puts QUA back for later tests.
		System.setProperty("nxt.bricks", "");
		try {
			assertTrue(printed(() -> XXXProva.XXXmain(new String[0])).contains("lunghezza: 0"));
		} finally {
			brickInRange();
		}
	}

	@Test
	void motorRunPrintsTheDegreesTurned() throws Exception {
		String text = printed(() -> XXXProvaMetro.XXXmain(new String[0]));
		// Wheel B runs forward at 344 deg/s for 6 s.
		Matcher m = Pattern.compile("Tachometer B: (-?\\d+)\\s*$").matcher(text);
		assertTrue(m.find(), text);
		// 344 × 6 = 2064 degrees, so the count must lie between 2035 and 2093.
		assertTrue(Math.abs(344 * 6 - Integer.parseInt(m.group(1))) < 30, text);
	}
}
