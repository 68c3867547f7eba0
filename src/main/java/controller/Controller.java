/*
 * Base for the GUI controllers. It provides one model shared by all of them and a numeric-field
 * check that normalises the text and marks the field's border.
 */
package controller;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;

import model.Model;

import util.Const;

public abstract class Controller {

	/**
	 * Static, so every controller subclass reads and writes the same Model instance.
	 */
	protected static Model model = new Model();
	
	/**
	 * Commas become dots and spaces are removed before parsing, so " 1, 5" becomes "1.5" and
	 * passes. The field keeps the rewritten text.
	 */
	protected boolean checkNumericField(JTextField field) {
		field.setText(field.getText().replace(",", "."));
		field.setText(field.getText().replace(" ", ""));
		
		try {
			Double.parseDouble(field.getText());
			Border border = BorderFactory.createLineBorder(Const.BORDER_OK_COLOR, Const.BORDER_OK_SIZE);
			field.setBorder(border);
			return true;
		} catch (NumberFormatException e){

		    Border border = BorderFactory.createLineBorder(Const.BORDER_KO_COLOR, Const.BORDER_KO_SIZE);
			field.setBorder(border);
			return false;
		}
	}
}
