package console;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Appends what is printed to System.out at the end of a text component's document.
 */
public class MessageConsole {

	private Document document;

	public MessageConsole(JTextComponent textComponent) {
		this.document = textComponent.getDocument();
	}

	/**
	 * From now on System.out is written in textColor at the end of the document, and also to
	 * printStream when it is not null.
	 */
	public void redirectOut(Color textColor, PrintStream printStream) {
		System.setOut(new PrintStream(new ConsoleOutputStream(textColor, printStream), true));
	}

	/**
	 * Collects the bytes printed and appends them to the document on each flush.
	 */
	private class ConsoleOutputStream extends ByteArrayOutputStream {

		private SimpleAttributeSet attributes = new SimpleAttributeSet();
		private PrintStream printStream;

		public ConsoleOutputStream(Color textColor, PrintStream printStream) {
			StyleConstants.setForeground(attributes, textColor);
			this.printStream = printStream;
		}

		@Override
		public synchronized void flush() {
			String text = toString();
			reset();
			if (text.isEmpty())
				return;
			try {
				document.insertString(document.getLength(), text, attributes);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			if (printStream != null)
				printStream.print(text);
		}
	}
}
