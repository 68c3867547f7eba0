package controller;

/**
 * Controller of the input fields: checks the text they hold.
 */
public abstract class InputController extends Controller {

	protected boolean isInteger(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * True for a dotted IPv4 address: four numbers 0-255.
	 */
	protected boolean isValidIP(String text) {
		return text.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
	}
}
