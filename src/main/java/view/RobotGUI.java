/*
 * Builds the robot control window in a single constructor and attaches no listeners. A two-column
 * `GridBagLayout` puts a settings strip across the top: linear speed, angular speed, and an
 * Automatic/Manual radio pair with Automatic selected. Below it, an automatic panel on the left
 * takes x/y targets and a theta angle, each with its own Send button. The manual panel on the
 * right shows key instructions and an image label that starts on the stop image. A scrolling log
 * pane spans the bottom. Inputs, buttons, panels and the image label are public fields for other
 * code to read, wire and update.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import util.Const;

public class RobotGUI extends JFrame {
	
	/** Automatic/Manual control radio button. */
	public JRadioButton radioAutomatic, radioManual;
	
	/** Radio button group. */
	public ButtonGroup radioControlGroup;
	
	/** Log area. */
	public JTextPane logArea;
	
	/** Automatic/Manual controller panels. */
	public JPanel panelAutomatic, panelManual;
	
	/** Label where to set the image. */
	public JLabel picLabel;
	
	/** Robot speed XY TextField. */
	public JTextField speedXY;
	
	/** Robot angular speed TextField. */
	public JTextField speedTheta;
	
	/** Send button XY. */
	public JButton sendButtonXY;
	
	/** Send message Theta. */
	public JButton sendButtonTheta;
	
	/** X robot position TextField. */
	public JTextField moveX;
	
	/** Y robot position TextField. */
	public JTextField moveY;
	
	/** Theta to rotate. */
	public JTextField rotateTheta;
	
	/** Create application. */
	public RobotGUI() {
		getContentPane().setBackground(SystemColor.textHighlight);
		getContentPane().setForeground(Color.ORANGE);
		setBounds(50, 50, 800, 650);
		// Columns are 400 px each and rows are 150 (settings), 250 (controllers) and 250 (log). A
		// weight of 1.0 gives all extra width to column 0 and all extra height to row 2, the log.
		// The trailing 0 sizes and `Double.MIN_VALUE` weights are unused extra slots.
		GridBagLayout gbl_contentPane = new GridBagLayout();
		gbl_contentPane.columnWidths = new int[]{400, 400, 0};
		gbl_contentPane.rowHeights = new int[]{150, 250, 250, 0, 0};
		gbl_contentPane.columnWeights = new double[]{1.0, 0.0, Double.MIN_VALUE};
		gbl_contentPane.rowWeights = new double[]{0.0, 0.0, 1.0, 0.0, Double.MIN_VALUE};
		getContentPane().setLayout(gbl_contentPane);
		// One border instance is shared by the speed, move and rotate fields and by the image
		// panel. To restyle one of them, set a new border on that component only.
		Border border = BorderFactory.createLineBorder(Const.BORDER_OK_COLOR,Const.BORDER_OK_SIZE);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Font font = new Font("Times New Roman",Font.BOLD,14);
		
		JPanel panel_Settings = new JPanel();
		panel_Settings.setBackground(new Color(245, 245, 245));
		panel_Settings.setBounds(new Rectangle(2, 2, 0, 0));
		GridBagConstraints gbc_panel_Settings = new GridBagConstraints();
		// Spans both columns, so the settings strip stretches over the full window width.
		gbc_panel_Settings.gridwidth = 2;
		gbc_panel_Settings.fill = GridBagConstraints.BOTH;
		gbc_panel_Settings.insets = new Insets(2, 1, 5, 2);
		gbc_panel_Settings.gridx = 0;
		gbc_panel_Settings.gridy = 0;
		getContentPane().add(panel_Settings, gbc_panel_Settings);
		GridBagLayout gbl_panel_Settings = new GridBagLayout();
		// Three 260 px cells: speed, angular speed and control mode, all in row 1. The title in
		// row 0 spans all three.
		gbl_panel_Settings.columnWidths = new int[]{260, 260, 260, 0};
		gbl_panel_Settings.rowHeights = new int[]{51, 81, 0};
		gbl_panel_Settings.columnWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_panel_Settings.rowWeights = new double[]{0.0, 0.0, Double.MIN_VALUE};
		panel_Settings.setLayout(gbl_panel_Settings);
		
		JLabel lblNewLabel_9 = new JLabel("Settings");
		lblNewLabel_9.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel_9.setBackground(new Color(255, 255, 255));
		lblNewLabel_9.setForeground(new Color(0, 0, 128));
		lblNewLabel_9.setFont(new Font("Tahoma", Font.BOLD, 13));
		GridBagConstraints gbc_lblNewLabel_9 = new GridBagConstraints();
		gbc_lblNewLabel_9.gridwidth = 3;
		gbc_lblNewLabel_9.fill = GridBagConstraints.BOTH;
		gbc_lblNewLabel_9.insets = new Insets(0, 0, 5, 5);
		gbc_lblNewLabel_9.gridx = 0;
		gbc_lblNewLabel_9.gridy = 0;
		panel_Settings.add(lblNewLabel_9, gbc_lblNewLabel_9);
		
		JPanel panel_5 = new JPanel();

		panel_5.setBorder(new LineBorder(new Color(128, 128, 128)));

		GridBagConstraints gbc_panel_5 = new GridBagConstraints();
		gbc_panel_5.fill = GridBagConstraints.BOTH;
		gbc_panel_5.insets = new Insets(0, 10, 5, 5);
		gbc_panel_5.gridx = 0;
		gbc_panel_5.gridy = 1;
		panel_Settings.add(panel_5, gbc_panel_5);
		// Zero rows means as many rows as components in a single column. This stacks the caption
		// above the panel that holds the field.
		panel_5.setLayout(new GridLayout(0, 1, 0, 0));
		
		JLabel lblNewLabel_1 = new JLabel("Robot speed [m/s]");
		lblNewLabel_1.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblNewLabel_1.setHorizontalAlignment(SwingConstants.CENTER);
		panel_5.add(lblNewLabel_1);
		
		JPanel panel_3 = new JPanel();
		panel_5.add(panel_3);
		speedXY = new JTextField();
		panel_3.add(speedXY);
		// Appending "" turns 0.2 into the text "0.2". Readers of `speedXY` must parse it back to a
		// number.
		speedXY.setText(Const.LINEAR_VELOCITY_DEFAULT+"");
		speedXY.setHorizontalAlignment(SwingConstants.CENTER);
		speedXY.setColumns(8);
		speedXY.setBorder(border);
		
		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(128, 128, 128)));
		GridBagConstraints gbc_panel = new GridBagConstraints();
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.insets = new Insets(0, 5, 5, 5);
		gbc_panel.gridx = 1;
		gbc_panel.gridy = 1;
		panel_Settings.add(panel, gbc_panel);
		panel.setLayout(new GridLayout(0, 1, 0, 0));
		
		JLabel lblNewLabel_6 = new JLabel("Angular speed [turns/s]");
		lblNewLabel_6.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblNewLabel_6.setHorizontalAlignment(SwingConstants.CENTER);
		panel.add(lblNewLabel_6);
		
		JPanel panel_4 = new JPanel();
		panel.add(panel_4);
		speedTheta = new JTextField();
		speedTheta.setHorizontalAlignment(SwingConstants.CENTER);
		panel_4.add(speedTheta);
		speedTheta.setColumns(8);
		// The angular default 0.4 becomes the text "0.4", labelled as turns per second.
		speedTheta.setText(Const.ANGULAR_VELOCITY_DEFAULT+"");
		speedTheta.setBorder(border);
		
		JPanel panel_7 = new JPanel();
		panel_7.setBorder(new LineBorder(new Color(128, 128, 128)));
		GridBagConstraints gbc_panel_7 = new GridBagConstraints();
		gbc_panel_7.insets = new Insets(0, 5, 5, 10);
		gbc_panel_7.fill = GridBagConstraints.BOTH;
		gbc_panel_7.gridx = 2;
		gbc_panel_7.gridy = 1;
		panel_Settings.add(panel_7, gbc_panel_7);
		panel_7.setLayout(new GridLayout(0, 1, 0, 0));
		
		JLabel lblControlMode = new JLabel("Control mode");
		lblControlMode.setHorizontalAlignment(SwingConstants.CENTER);
		lblControlMode.setFont(new Font("Tahoma", Font.BOLD, 11));
		panel_7.add(lblControlMode);
		
		JPanel panel_1 = new JPanel();
		panel_7.add(panel_1);
		
		this.radioAutomatic = new JRadioButton("Automatic");
		// Automatic starts selected. After both buttons join the group below, selecting one clears
		// the other.
		this.radioAutomatic.setSelected(true);
		panel_1.add(this.radioAutomatic);
		
		this.radioManual = new JRadioButton("Manual");
		panel_1.add(this.radioManual);
		// Kept out of keyboard focus, so the arrow keys reach the manual controller and do not
		// move the selection inside the group.
		this.radioAutomatic.setFocusable(false);
		this.radioManual.setFocusable(false);
		
		this.radioControlGroup = new ButtonGroup();
		this.radioControlGroup.add(this.radioAutomatic);
		this.radioControlGroup.add(this.radioManual);

		
		// The automatic panel sits in column 0 and the manual panel in column 1 of row 1, so both
		// are built and shown side by side.
		this.panelAutomatic = new JPanel();
		panelAutomatic.setBackground(new Color(245, 245, 245));
		GridBagConstraints gbc_panelAutomatic = new GridBagConstraints();
		gbc_panelAutomatic.fill = GridBagConstraints.BOTH;
		gbc_panelAutomatic.insets = new Insets(4, 2, 5, 5);
		gbc_panelAutomatic.gridx = 0;
		gbc_panelAutomatic.gridy = 1;
		getContentPane().add(panelAutomatic, gbc_panelAutomatic);
		GridBagLayout gbl_panelAutomatic = new GridBagLayout();
		gbl_panelAutomatic.columnWidths = new int[]{378, 0};
		// Rows are the title (49 px), the Move XY box (106) and the Rotation box (106).
		gbl_panelAutomatic.rowHeights = new int[]{49, 106, 106, 0};
		gbl_panelAutomatic.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panelAutomatic.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		panelAutomatic.setLayout(gbl_panelAutomatic);
		
		JLabel lblNewLabel_8 = new JLabel("Automatic controller");
		lblNewLabel_8.setForeground(new Color(0, 0, 128));
		lblNewLabel_8.setFont(new Font("Tahoma", Font.BOLD, 13));
		GridBagConstraints gbc_lblNewLabel_8 = new GridBagConstraints();
		gbc_lblNewLabel_8.fill = GridBagConstraints.VERTICAL;
		gbc_lblNewLabel_8.insets = new Insets(0, 0, 5, 0);
		gbc_lblNewLabel_8.gridx = 0;
		gbc_lblNewLabel_8.gridy = 0;
		panelAutomatic.add(lblNewLabel_8, gbc_lblNewLabel_8);

		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new LineBorder(new Color(128, 128, 128)));
		GridBagConstraints gbc_panel_2 = new GridBagConstraints();
		gbc_panel_2.fill = GridBagConstraints.BOTH;
		gbc_panel_2.insets = new Insets(5, 5, 5, 5);
		gbc_panel_2.gridx = 0;
		gbc_panel_2.gridy = 1;
		panelAutomatic.add(panel_2, gbc_panel_2);
		panel_2.setLayout(new GridLayout(0, 1, 0, 0));

		JLabel lblNewLabel_2 = new JLabel("Move XY");
		lblNewLabel_2.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblNewLabel_2.setHorizontalAlignment(SwingConstants.CENTER);
		panel_2.add(lblNewLabel_2);

		JPanel panel_20 = new JPanel();
		panel_2.add(panel_20);
		JLabel labelx = new JLabel("x [m]");
		panel_20.add(labelx);
		// The x and y fields start empty. Each holds text that has to be parsed when
		// `sendButtonXY` is acted on.
		moveX = new JTextField();
		panel_20.add(moveX);
		moveX.setColumns(5);
		moveX.setBorder(border);
		JLabel lblNewLabel_10 = new JLabel("y[m]");
		panel_20.add(lblNewLabel_10);
		moveY = new JTextField();
		panel_20.add(moveY);
		moveY.setColumns(5);
		moveY.setBorder(border);
		sendButtonXY = new JButton("Send");
		panel_20.add(sendButtonXY);
		
		JPanel panel_6 = new JPanel();
		panel_6.setBorder(new LineBorder(new Color(128, 128, 128)));
		GridBagConstraints gbc_panel_6 = new GridBagConstraints();
		gbc_panel_6.insets = new Insets(5, 5, 5, 5);
		gbc_panel_6.fill = GridBagConstraints.BOTH;
		gbc_panel_6.gridx = 0;
		gbc_panel_6.gridy = 2;
		panelAutomatic.add(panel_6, gbc_panel_6);
		panel_6.setLayout(new GridLayout(0, 1, 0, 0));

		JLabel lblNewLabel_7 = new JLabel("Rotation");
		lblNewLabel_7.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblNewLabel_7.setHorizontalAlignment(SwingConstants.CENTER);
		panel_6.add(lblNewLabel_7);
		
		JPanel panel_21 = new JPanel();
		panel_6.add(panel_21);
		JLabel labeltheta = new JLabel("Theta [degrees]");
		panel_21.add(labeltheta);
		// Labelled in degrees and starts empty. It is paired with `sendButtonTheta` in the same
		// row panel.
		rotateTheta = new JTextField();
		panel_21.add(rotateTheta);
		rotateTheta.setColumns(5);
		rotateTheta.setBorder(border);
		sendButtonTheta = new JButton("Send");
		panel_21.add(sendButtonTheta);

		panelManual = new JPanel();
		panelManual.setBackground(new Color(245, 245, 245));
		GridBagConstraints gbc_panelManual = new GridBagConstraints();
		gbc_panelManual.fill = GridBagConstraints.BOTH;
		gbc_panelManual.insets = new Insets(4, 1, 5, 2);
		gbc_panelManual.gridx = 1;
		gbc_panelManual.gridy = 1;
		getContentPane().add(panelManual, gbc_panelManual);
		GridBagLayout gbl_panelManual = new GridBagLayout();
		// The spare row 3 has weight 1.0, so it soaks up extra height and the title, instructions
		// and image rows keep their fixed heights. Column weight 1.0 lets the content widen with
		// the window.
		gbl_panelManual.columnWidths = new int[]{400, 0};
		gbl_panelManual.rowHeights = new int[]{49, 76, 136, 0, 0};
		gbl_panelManual.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gbl_panelManual.rowWeights = new double[]{0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		panelManual.setLayout(gbl_panelManual);
		
		JLabel lblNewLabel_3 = new JLabel("Manual controller");
		lblNewLabel_3.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel_3.setForeground(new Color(0, 0, 128));
		lblNewLabel_3.setFont(new Font("Tahoma", Font.BOLD, 13));
		GridBagConstraints gbc_lblNewLabel_3 = new GridBagConstraints();
		gbc_lblNewLabel_3.fill = GridBagConstraints.BOTH;
		gbc_lblNewLabel_3.insets = new Insets(0, 0, 5, 0);
		gbc_lblNewLabel_3.gridx = 0;
		gbc_lblNewLabel_3.gridy = 0;
		panelManual.add(lblNewLabel_3, gbc_lblNewLabel_3);

		// Swing renders label text that starts with "<html>" as HTML, so this shows three centered
		// lines. The key bindings it describes are not installed by this class.
		JLabel Istructions = new JLabel("<html> <div style=\"text-align: center;\">"
				+ "Use <span style=\"color:blue;\"> keyboard arrows </span> to move the robot <br>"
				+ " Rotate to left using <span style=\"color:blue;\">\'Pag down\'</span> key <br>"
				+ "Rotate to right using <span style=\"color: blue;\">\'Pag up\'</span> key"
				+ "</div></html> ");
		GridBagConstraints gbc_Istructions = new GridBagConstraints();
		gbc_Istructions.insets = new Insets(0, 0, 5, 0);
		gbc_Istructions.gridx = 0;
		gbc_Istructions.gridy = 1;
		panelManual.add(Istructions, gbc_Istructions);
		
		JPanel popup = new JPanel();
		popup.setBackground(new Color(245, 245, 245));
		GridBagConstraints gbc_popup = new GridBagConstraints();
		gbc_popup.insets = new Insets(10, 10, 10, 10);
		gbc_popup.fill = GridBagConstraints.BOTH;
		gbc_popup.gridx = 0;
		gbc_popup.gridy = 2;
		panelManual.add(popup, gbc_popup);
		// The leading "/" in `Const.IMG_STOP` resolves the path from the classpath root. If
		// `ImageIO.read` throws `IOException`, the trace is printed and construction goes on with
		// `img` still null.
		BufferedImage img = null;
		try {
            img = ImageIO.read(getClass().getResource(
            		Const.IMG_STOP));
        }  catch (IOException e) {
            e.printStackTrace();
        }
		// `FlowLayout` keeps the image panel at its preferred size, centered, instead of
		// stretching it over the cell.
		popup.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		
		JPanel panel_9 = new JPanel();
		panel_9.setBackground(new Color(211, 211, 211));
		panel_9.setBorder(border);
		popup.add(panel_9);
		
		// `picLabel` is public, so its icon can be swapped with `setIcon`, for example to one of
		// the direction images whose paths are in `Const`.
		picLabel = new JLabel(new ImageIcon(img));
		panel_9.add(picLabel);
		picLabel.setBackground(new Color(240, 240, 240));
		
		JPanel panel_11 = new JPanel();
		GridBagConstraints gbc_panel_11 = new GridBagConstraints();
		gbc_panel_11.insets = new Insets(4, 2, 5, 2);
		gbc_panel_11.gridwidth = 2;
		gbc_panel_11.fill = GridBagConstraints.BOTH;
		gbc_panel_11.gridx = 0;
		gbc_panel_11.gridy = 2;
		// The log container takes row 2 across both columns. That row has the only vertical weight
		// in the outer layout, so the log grows as the window grows taller.
		getContentPane().add(panel_11, gbc_panel_11);
		panel_11.setLayout(new BorderLayout(0, 0));
		
		logArea = new JTextPane();
		JScrollPane jsp = new JScrollPane(logArea);
		// Added with no constraint, the scroll pane lands in the `BorderLayout` center and fills
		// `panel_11`. Long logs scroll instead of enlarging the window.
		panel_11.add(jsp);
		
	}
}
