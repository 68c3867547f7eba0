/*
 * Drives one shared client through its Swing windows, much as a user would, and checks the
 * dialogs, the log pane, the model and the border colours. The windows are found once and reused
 * by every test, so each test leaves the state it changed usable by the others. Work on components
 * goes through onEdt. Where a server thread is needed, it listens on a fresh free port, and
 * connect performs the Connect click and returns the dialog's message.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.net.ServerSocket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mainPackage.LegoOmniClientMain;
import server.ServerConnection;
import view.ConnectionGUI;
import view.RobotGUI;

/**
 * The client as LegoOmniClientMain builds it, talking to a server thread on a free loopback port.
 */
class ClientJobsTest {

	static ConnectionGUI connectionWindow;
	static RobotGUI robotWindow;

	@BeforeAll
	static void startClient() throws Exception {
		// Set before the client starts so the robot name the client reads finds QUA in range.
		System.setProperty("nxt.bricks", "QUA");
		LegoOmniClientMain.main(new String[0]);
		// Window.getWindows also lists windows not yet shown, so the robot window is found here
		// even while hidden. A type with no match leaves its field null.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof ConnectionGUI)
					connectionWindow = (ConnectionGUI) w;
				if (w instanceof RobotGUI)
					robotWindow = (RobotGUI) w;
			}
		});
	}

	static void onEdt(Runnable r) throws Exception {
		// invokeAndWait rethrows anything the task throws, wrapped in InvocationTargetException,
		// so an assertion failing on the event thread still fails the test.
		SwingUtilities.invokeAndWait(r);
	}

	static int freePort() throws Exception {
		// Port 0 lets the system pick a free port. The socket is closed at once so the server can
		// bind that number.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** Clicks Connect with Server IP 127.0.0.1 and port, dismisses the dialog and returns its text. */
	static String connect(int port) throws Exception {
		onEdt(() -> {
			connectionWindow.serverIp.setText("127.0.0.1");
			connectionWindow.portNumber.setText("" + port);
		});
		// Queued with invokeLater so this thread stays free to poll for the dialog; waiting for
		// the click would block for as long as a modal dialog it opens is showing.
		SwingUtilities.invokeLater(connectionWindow.connectionButton::doClick);
		// 200 polls 50 ms apart give the dialog about 10 s to appear.
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// The dialog's first content component is taken to be its JOptionPane, whose
					// message is the text returned.
					String text = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage().toString();
					onEdt(w::dispose);
					// An empty task waits until the events queued by the dismissal have run.
					onEdt(() -> {});
					return text;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	static ServerConnection startServer(int port) throws Exception {
		ServerConnection server = new ServerConnection(port);
		server.start();
		return server;
	}

	static String log() {
		return robotWindow.logArea.getText();
	}

	static Color borderColor(JTextField field) {
		return ((LineBorder) field.getBorder()).getLineColor();
	}

	@Test
	void connectionFieldsAreCheckedAsTheyAreEdited() throws Exception {
		onEdt(() -> {
			// Each setText must update the error labels and the button at once. 256 is out of the
			// 0-255 range isValidIP accepts.
			connectionWindow.serverIp.setText("127.0.0");
			assertEquals("Incorrect IP address format!", connectionWindow.serverIpErrorMessage.getText());
			assertFalse(connectionWindow.connectionButton.isEnabled());
			connectionWindow.serverIp.setText("256.0.0.1");
			assertEquals("Incorrect IP address format!", connectionWindow.serverIpErrorMessage.getText());
			connectionWindow.serverIp.setText("127.0.0.1");
			connectionWindow.portNumber.setText("77a7");
			// The IP message clears once the IP is valid, even while the port is still wrong.
			assertEquals("", connectionWindow.serverIpErrorMessage.getText());
			assertEquals("Incorrect port number format!", connectionWindow.portNumberErrorMessage.getText());
			assertFalse(connectionWindow.connectionButton.isEnabled());
			connectionWindow.portNumber.setText("7778");
			assertEquals("", connectionWindow.portNumberErrorMessage.getText());
			assertTrue(connectionWindow.connectionButton.isEnabled());
			// Valid entries must already be in the model before any click.
			assertEquals("127.0.0.1", Controller.model.serverIp);
			assertEquals(7778, Controller.model.portNumber);
			assertEquals("QUA", Controller.model.robotName);
		});
	}

	@Test
	void connectOpensTheRobotWindowAndLogsTheRobotReply() throws Exception {
		int port = freePort();
		startServer(port);
		assertEquals("Connection established.", connect(port));
		assertTrue(robotWindow.isVisible());
		assertFalse(connectionWindow.isVisible());
		assertTrue(Pattern.compile("\\d+\\) Connection established\n").matcher(log()).find(), log());
	}

	@Test
	void logPaneNumbersAndColoursEachKind() throws Exception {
		onEdt(() -> {
			LogController.writeLog("koMessage@first");
			LogController.writeLog("warningMessage@second");
			LogController.writeLog("okMessage@third@dropped");
			String text = log();
			Matcher m = Pattern.compile("(\\d+)\\) first\n(\\d+)\\) second\n(\\d+)\\) third\n").matcher(text);
			assertTrue(m.find(), text);
			// Numbers rise by one per entry, so the third is the first plus 2.
			assertEquals(Integer.parseInt(m.group(1)) + 2, Integer.parseInt(m.group(3)));
			StyledDocument doc = robotWindow.logArea.getStyledDocument();
			// m.start(n) is where an entry's number begins, so the colour checked is that of its
			// number.
			assertEquals(Color.red, StyleConstants.getForeground(doc.getCharacterElement(m.start(1)).getAttributes()));
			assertEquals(Color.blue, StyleConstants.getForeground(doc.getCharacterElement(m.start(2)).getAttributes()));
			assertEquals(Color.black, StyleConstants.getForeground(doc.getCharacterElement(m.start(3)).getAttributes()));
		});
	}

	@Test
	void automaticMovesAreCheckedThenSent() throws Exception {
		int port = freePort();
		startServer(port);
		connect(port);
		onEdt(() -> {
			// " 0,05" is valid and later shows as "0.05"; the invalid Y must block the whole send.
			robotWindow.moveX.setText(" 0,05");
			robotWindow.moveY.setText("x");
			int before = log().length();
			robotWindow.sendButtonXY.doClick();
			assertEquals(Color.red, borderColor(robotWindow.moveY));
			// An unchanged log length proves nothing was sent or logged.
			assertEquals(before, log().length());
			// Calling the focus listeners directly resets the border without real focus.
			for (FocusListener l : robotWindow.moveY.getFocusListeners())
				l.focusGained(new FocusEvent(robotWindow.moveY, FocusEvent.FOCUS_GAINED));
			assertEquals(Color.gray, borderColor(robotWindow.moveY));

			robotWindow.moveY.setText("0");
			robotWindow.sendButtonXY.doClick();
			assertEquals("0.05", robotWindow.moveX.getText());
			// The reply is logged before doClick returns, since it is checked in the same task.
			assertTrue(Pattern.compile("\\d+\\) Movement completed\n").matcher(log()).find(), log());

			robotWindow.rotateTheta.setText("9");
			robotWindow.speedTheta.setText("0,4");
			robotWindow.sendButtonTheta.doClick();
			assertTrue(Pattern.compile("\\d+\\) Rotation Completed\n").matcher(log()).find(), log());
		});
	}

	@Test
	void controlModeSwitchesThePanels() throws Exception {
		onEdt(() -> {
			robotWindow.radioManual.doClick();
			assertTrue(Controller.model.manualController);
			assertFalse(robotWindow.sendButtonXY.isEnabled());
			assertTrue(robotWindow.picLabel.isEnabled());
			robotWindow.radioAutomatic.doClick();
			assertFalse(Controller.model.manualController);
			assertTrue(robotWindow.sendButtonXY.isEnabled());
			assertFalse(robotWindow.picLabel.isEnabled());
		});
	}

	@Test
	void manualKeysDriveTheRobotAndStopOnRelease() throws Exception {
		int port = freePort();
		startServer(port);
		connect(port);
		// Real key and mouse events are needed here; autoDelay waits 50 ms after each one.
		Robot robot = new Robot();
		robot.setAutoDelay(50);
		// A click on a blank spot of the window first makes it the active one.
		Point blank = robotWindow.radioManual.getParent().getLocationOnScreen();
		Point p = robotWindow.radioManual.getLocationOnScreen();
		// The second click, 10 pixels into the radio button, selects manual mode.
		for (Point click : new Point[] { new Point(blank.x + 2, blank.y + 2), new Point(p.x + 10, p.y + 10) }) {
			robot.mouseMove(click.x, click.y);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			robot.waitForIdle();
		}
		// Each key is pressed and released before the next, so every command must be followed by
		// its stop. The empty task waits for the handlers that queued events run.
		for (int key : new int[] { KeyEvent.VK_UP, KeyEvent.VK_PAGE_UP }) {
			robot.keyPress(key);
			robot.keyRelease(key);
			robot.waitForIdle();
			onEdt(() -> {});
		}
		onEdt(() -> {
			assertTrue(robotWindow.radioManual.isSelected());
			assertTrue(Controller.model.manualController);
			String text = log();
			// The server thread prints each frame it gets to System.out, which the log pane shows too.
			assertTrue(Pattern.compile("manualCommand@up@0.2\n.*?\\d+\\) Robot moving\n.*?manualStop@\n.*?\\d+\\) Motors stopped\n"
					+ ".*?manualCommand@rotateRight@0.4\n.*?\\d+\\) Robot moving\n.*?manualStop@\n.*?\\d+\\) Motors stopped\n",
					Pattern.DOTALL).matcher(text).find(), text);
			// Back to automatic mode, which the other tests expect.
			robotWindow.radioAutomatic.doClick();
		});
	}

	@Test
	void closingTheRobotWindowEndsTheServerSession() throws Exception {
		int port = freePort();
		ServerConnection server = startServer(port);
		connect(port);
		onEdt(() -> {
			// With DO_NOTHING_ON_CLOSE the closing event runs the window listeners only, so the
			// window stays for the rest of the test.
			robotWindow.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			robotWindow.dispatchEvent(new WindowEvent(robotWindow, WindowEvent.WINDOW_CLOSING));
		});
		// The server thread must end within 5 s of getting CloseConnection.
		server.join(5000);
		assertFalse(server.isAlive());

		// No server: the connect fails, the robot name is not sent and the window still closes.
		int before = log().length();
		// A free port has no listener, so the connect fails.
		assertEquals("Connection failed!", connect(freePort()));
		// The text logged by this failed attempt must end with that entry.
		assertTrue(log().substring(before).matches("(?s).*\\d+\\) Not connected to the server\n"), log());
		// Closing with no connection must not throw.
		onEdt(() -> robotWindow.dispatchEvent(new WindowEvent(robotWindow, WindowEvent.WINDOW_CLOSING)));
	}
}
