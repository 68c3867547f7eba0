/*
 * Searches over Bluetooth for NXT devices matching the configured robot name, then prints how many
 * were found and the name and address of one of them.
 */
package XXX;

import lejos.pc.comm.NXTComm;
import lejos.pc.comm.NXTCommException;
import lejos.pc.comm.NXTCommFactory;
import lejos.pc.comm.NXTInfo;

public class XXXProva {

	public static void XXXmain(String[] args) {
		NXTComm nxtComm=null;
		NXTInfo[] nxtInfo=null;
		NXTInfo robot = null;
		try {
			nxtComm = NXTCommFactory.createNXTComm(NXTCommFactory.BLUETOOTH);
			
			nxtInfo = nxtComm.search(XXXCostants.robotName);
			
			System.out.println("lunghezza: " + nxtInfo.length);
			
			// Each pass overwrites robot, so only the last match is kept; with zero matches, or
			// when the search throws, robot stays null and nothing is printed.
			for (int i = 0; i < nxtInfo.length; i++ ) {
				robot = nxtInfo[i];
			}
		} catch (NXTCommException e) {
			
			e.printStackTrace();
		}
		
		if (robot != null)
			System.out.println("nome robot:" + robot.name + "indirizzo: " + robot.deviceAddress);
	}

}
