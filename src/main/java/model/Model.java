/*
 * Holds the client's shared, publicly mutable state: connection-window inputs with their validity
 * flags, the robot name, the connection and command objects, and the manual-mode flag. Defaults
 * come from Const, and the connection fields stay null until assigned.
 */
package model;

import connection.ServerCommand;
import connection.ServerConnection;

import util.Const;

public class Model {
	
	//ConnectionGUI variables
	public boolean  		 portNumberOk		= true;
	public boolean 			 serverIpOk 		= true;
	public String 		 	 serverIp 			= Const.SERVER_IP_DEFAULT;
	public int 			 	 portNumber		= Const.PORT_NUMBER_DEFAULT;
	
	//RobotGUI variables
	public String robotName = Const.ROBOT_NAME_DEFAULT;
	
	//Connection variables
	public ServerConnection  serverConnection;
	public ServerCommand	 serverCommand;
	
	//Controller mode flag
	public boolean manualController = false;

}
