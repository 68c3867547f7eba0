package model;

import connection.ServerCommand;
import connection.ServerConnection;

public class Model {
	
	//ConnectionGUI variables
	public boolean  		 portNumberOk		= true;
	public boolean 			 serverIpOk 		= true;
	public String 		 	 serverIp 			= "10.0.10.191";
	public int 			 	 portNumber		= 7777;
	
	//RobotGUI variables
	public String robotName = "QUA";
	
	//Connection variables
	public ServerConnection  serverConnection;
	public ServerCommand	 serverCommand;
	
	//Controller mode flag
	public boolean manualController = false;

}
