/*
 * Generates a 10.x.x.x address with a /10 to /29 prefix, derives its network and broadcast
 * addresses, and asks whether a randomly chosen one of the three is a usable host, network or
 * broadcast address, giving either the mask or the prefix. getQuestion stores everything the
 * answers need in fields, so it must run before getAnswer and getAnswer2; when the drawn host
 * equals the network or broadcast address it returns "" and getAnswer returns "next".
 */
package ca.peltavel.subnetexercise;

import ca.peltavel.subnetexercise.math.Convertor;

import java.util.HashMap;

public class FindAddressTypeQuiz extends QuizData {

	int cidr;
	String maskSt;
	String showHostAdd;
	String showNetworkAdd;
	String showBroadcastAdd;
	String showAdd;
	String addType;

	@Override
	public String getQuestion() {

		// 1 host, 2 network, 3 broadcast, each with odds 1/3.
		int showType = getRange(1, 3);

		int[] baseIp = new int[32];
		cidr = getRange(10, 29);
		maskSt = getMask(cidr);
		// Leaves the first octet zero and randomizes bits 8–31; setting bits 4 and 6 (weights 8
		// and 2) then makes the first octet 10.
		assignHostBit(8, baseIp);
		baseIp[6] = 1;
		baseIp[4] = 1;
		
		// Captured before the next two calls overwrite the host bits of baseIp in place.
		showHostAdd = toDec(arrToString(baseIp));
		

		getNetworkAddress(cidr, baseIp);
		showNetworkAdd = toDec(arrToString(baseIp));

		getBroadcastAddress(cidr, baseIp);
		
		showBroadcastAdd = toDec(arrToString(baseIp));
		
		

		showAdd = "";
		addType = "";

		// Equality here means the random host bits were all 0 or all 1, so the address is not a
		// distinct host and the question is skipped.
		if (showHostAdd.equals(showNetworkAdd)
				|| showNetworkAdd.equals(showBroadcastAdd)
				|| showHostAdd.equals(showBroadcastAdd)) {

		} else {

			switch (showType) {
			case 1:
				showAdd = showHostAdd;
				addType = "usable host";
				break;
			case 2:
				showAdd = showNetworkAdd;
				addType = "network";
				break;

			case 3:
				showAdd = showBroadcastAdd;
				addType = "broadcast";
				break;
			}

			String out = showAdd; 

			// Shows the mask one time in three and the prefix two times in three.
			int showType2 = getRange(1, 3);
			if (showType2 == 1) {
				out += "\nMask: " + maskSt;
			} else {
				out += "\nCIDR: " + cidr;
			}

			return out;
		}

		return "";
	}

	@Override
	public String getAnswer() {

		String out = "";
		
		if (showAdd.equals("")){
			
			out="next";
			
		} else {
			
			out += "is " + addType + " address" + "\n";

	        out+="\n";
	        out+="CIDR: " + cidr+"\n";
	        out+="Mask: " + maskSt+"\n";
			out+="Host: " + showHostAdd+"\n";
			out+="Network ID: " + showNetworkAdd+"\n";
			out+="Broadcast: " + showBroadcastAdd+"\n";
			
		}

		return out;
	}
	
	@Override
	public String getAnswer2(){
		
		String ex = "";
		
		String remain="";
		
		// Any exception here is swallowed, so the result holds whatever ex and remain had reached.
		try {
			
			String ipBin = Convertor.toBinary(showAdd);
			
			String mask = Convertor.cidrToBinary(cidr);
			
			ex = "\n"+ipBin;
			ex+="\n"+mask;
			// Keeps the address character wherever the mask string has '0' and puts a space
			// elsewhere, leaving only the host part visible; this relies on both Convertor strings
			// lining up character for character.
			for (int i=0; i<mask.length(); i++){
				
				if (mask.charAt(i)!='0'){
					
					remain += " ";
					
				} else {
					
					remain += ipBin.charAt(i);
				}
			}
			
		} catch (Exception e){
			
		}
		
		return ex+"\n"+remain;
	}
	
	@Override
	public int getAnswer2TextSize(){
		return 14;
	}

	@Override
	public int getQuestionTextSize(){
    	return 25;
	}
	
	@Override
	public int getAnswerTextSize(){
    	return 18;
	}
	
	@Override
	public String getAnswerTitle(){
    	return "Find Address Type";
	}
	
	@Override
	public String getAnswerEmpty(){
		return "\n\n\n\n\n\n\n";
	}
	
	static void getNetworkAddress(int cidr, int[] ip) {

		for (int i = 0; i < ip.length; i++) {
			// Clears every bit from index cidr on; for cidr 24 that is indices 24–31.
			if (i >= cidr) {
				ip[i] = 0;
			}
		}
	}

	static void getBroadcastAddress(int cidr, int[] ip) {
		for (int i = 0; i < ip.length; i++) {
			if (i >= cidr) {
				ip[i] = 1;
			}
		}
	}

	// 32 binary digits without dots to dotted decimal
	public static String toDec(String binary) {

		String o1 = binary.substring(0, 8);
		String o2 = binary.substring(8, 16);
		String o3 = binary.substring(16, 24);
		String o4 = binary.substring(24, 32);

		int o1Int = Integer.parseInt(o1, 2);
		int o2Int = Integer.parseInt(o2, 2);
		int o3Int = Integer.parseInt(o3, 2);
		int o4Int = Integer.parseInt(o4, 2);

		String dec = "";
		dec += o1Int + ".";
		dec += o2Int + ".";
		dec += o3Int + ".";
		dec += o4Int + "";

		return dec;
	}

	public static String arrToStringWithDot(int[] binArr) {
		String st = "";

		// Expects 32 elements and puts a dot after indices 7, 15 and 23, one at each octet
		// boundary.
		for (int i = 0; i < 32; i++) {

			if (i == 7 || i == 15 || i == 23) {
				st += binArr[i] + ".";
			} else {
				st += binArr[i];
			}
		}

		return st;
	}

	static String arrToString(int[] ip) {

		String st = "";

		for (int i = 0; i < ip.length; i++) {
			st += ip[i];
		}

		return st;
	}

	static void assignHostBit(int size, int[] ip) {
		for (int i = 0; i < ip.length; i++) {
			if (i >= size) {
				ip[i] = getRange(0, 1);
			}
		}
	}

	static String getMask(int cidr) {

		// Rebuilt on every call; a cidr outside 9 to 30 returns null, though getQuestion only
		// passes 10 to 29.
		HashMap<Integer, String> map = new HashMap<Integer, String>();

		map.put(30, "255.255.255.252");
		map.put(29, "255.255.255.248");
		map.put(28, "255.255.255.240");
		map.put(27, "255.255.255.224");
		map.put(26, "255.255.255.192");
		map.put(25, "255.255.255.128");
		map.put(24, "255.255.255.0");
		map.put(23, "255.255.254.0");
		map.put(22, "255.255.252.0");
		map.put(21, "255.255.248.0");
		map.put(20, "255.255.240.0");
		map.put(19, "255.255.224.0");
		map.put(18, "255.255.192.0");
		map.put(17, "255.255.128.0");
		map.put(16, "255.255.0.0");
		map.put(15, "255.254.0.0");
		map.put(14, "255.252.0.0");
		map.put(13, "255.248.0.0");
		map.put(12, "255.240.0.0");
		map.put(11, "255.224.0.0");
		map.put(10, "255.192.0.0");
		map.put(9, "255.128.0.0");

		return map.get(cidr);
	}

	static int getRange(int min, int max) {
		return (int) ((Math.random() * (max - min + 1)) + min);
	}
	
	

}
