/*
 * Switches the robot window between manual and automatic control. It starts with the manual panel
 * disabled. When the manual radio button is selected or deselected, it enables one panel, disables
 * the other, and sets the shared model flag that the keyboard controller checks.
 */
package controller;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

import view.RobotGUI;

public class ModeControlController extends Controller implements ItemListener {

	JRadioButton radioAutomatic;
	JRadioButton radioManual;
	JPanel panelManual;
	JPanel panelAutomatic;

	public ModeControlController(RobotGUI window) {
		this.radioAutomatic = window.radioAutomatic;
		this.radioManual = window.radioManual;
		this.panelAutomatic = window.panelAutomatic;
		this.panelManual = window.panelManual;

		// Manual mode starts off, so the manual panel's components start disabled.
		this.setEnableAll(panelManual, false);

		this.radioAutomatic.addItemListener(this);
		this.radioManual.addItemListener(this);
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Only the manual button's events are handled. Its DESELECTED event restores automatic
		// mode, and events from radioAutomatic are ignored.
		if (e.getSource() == this.radioManual) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				this.setEnableAll(panelManual, true);
				this.setEnableAll(panelAutomatic, false);
				model.manualController = true;
			} else if (e.getStateChange() == ItemEvent.DESELECTED) {
				this.setEnableAll(panelManual, false);
				this.setEnableAll(panelAutomatic, true);
				model.manualController = false;
			}
		}
	}

	/**
	 * Recurses into every child so nested fields and buttons follow the panel's state. The null
	 * check guards only the panel passed in.
	 */
	private void setEnableAll(Container wind, boolean enable) {
		if (wind != null) {
			Component[] comp = wind.getComponents();
			for (int i = 0; i < comp.length; i++) {
				comp[i].setEnabled(enable);
				setEnableAll((Container) comp[i], enable);
			}
		}
	}
}
