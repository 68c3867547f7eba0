package controller;

import console.MessageConsole;

import java.awt.Color;

import javax.swing.JTextPane;

import util.Const;

import view.RobotGUI;

public class LogController extends Controller {

	private static JTextPane logArea;
	private static MessageConsole mc;
	/**
	 * Restarts at 1 each time a LogController is constructed.
	 */
	private static int lineNumber;
	
	
	public LogController(RobotGUI window) {
		logArea = window.logArea;
		mc = new MessageConsole(logArea);
		lineNumber = 1;
	}
	
	public static void writeLog(String msg) {
		String[] strings = msg.split(Const.SEP);
		
		// the first substring tells the message type, which picks the text colour:
		//	- koMessage = red;
		//	- warningMessage = blue;
		//	- okMessage or anything else = black;
		
		mc.redirectOut(Color.black, null);
		
		switch(strings[0]){
			case Const.KO_MSG:
				mc.redirectOut(Color.red, null);
 				break;
			case Const.WARNING_MSG:
				mc.redirectOut(Color.blue, null);
				break;
			case Const.OK_MSG:
				mc.redirectOut(Color.black, null);
				break;
		}
		
		// Only the second part is printed: "a@b@c" prints "b", and text after a second '@' is
		// dropped.
		if(strings.length > 1){ // if there is a message after the type
			// Goes through System.out, which the MessageConsole directs into the log pane.
			System.out.println(lineNumber + ") " + strings[1]);	//print the meaningful part of the message
		}
		else{
			System.out.println(lineNumber + ") " + msg);	//print the entire message
		}
		
		lineNumber = lineNumber+1;
	}
	
}
